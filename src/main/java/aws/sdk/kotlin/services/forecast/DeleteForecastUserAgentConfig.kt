/*
 * When invoked on a user agent middleware configuration, assigns awsUserAgentMetadata, defined at
 * package level, as its static metadata.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object DeleteForecastUserAgentConfig : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.staticMetadata = awsUserAgentMetadata
    }

}
