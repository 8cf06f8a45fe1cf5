/*
 * Invoking this object sets the user agent config's static metadata to the package-level
 * awsUserAgentMetadata.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DescribeForecastExportJobUserAgentConfig : (UserAgent.Config) -> Unit by ({ cfg: UserAgent.Config -> cfg.staticMetadata = awsUserAgentMetadata })
