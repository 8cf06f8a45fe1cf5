/*
 * Assigns the package-level awsUserAgentMetadata to the static metadata of the user agent
 * middleware configuration it is given.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object DeletePredictorUserAgentConfig : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.staticMetadata = awsUserAgentMetadata
    }

}
