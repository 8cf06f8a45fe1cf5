/*
 * Sets a user-agent middleware config's static metadata to awsUserAgentMetadata, replacing any
 * value it held before.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object StopResourceUserAgentConfig : (Config) -> Unit {
    override fun invoke(config: Config) {
        with(config) {
            staticMetadata = awsUserAgentMetadata
        }
    }
}
