/*
 * Sets a user agent middleware configuration's static metadata to the shared package-level
 * awsUserAgentMetadata value when invoked.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object DeleteForecastExportJobUserAgentConfig : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.staticMetadata = awsUserAgentMetadata
    }

}
