/*
 * Invoking this object sets the user agent static metadata to awsUserAgentMetadata.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object GetAccuracyMetricsUserAgentConfig : (UserAgent.Config) -> Unit by ({ cfg: UserAgent.Config -> cfg.staticMetadata = awsUserAgentMetadata })
