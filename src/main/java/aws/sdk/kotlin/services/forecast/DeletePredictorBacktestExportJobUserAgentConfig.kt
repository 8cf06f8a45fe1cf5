/*
 * Function object that gives a user agent middleware configuration the package-level
 * awsUserAgentMetadata as its static metadata value.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object DeletePredictorBacktestExportJobUserAgentConfig : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.staticMetadata = awsUserAgentMetadata
    }

}
