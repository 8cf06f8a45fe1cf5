/*
 * Invoking this object fills the given AWS JSON protocol config with the service shape name and
 * version.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object DescribeForecastProtocolConfig : (AwsJsonProtocol.Config) -> Unit by (
    { cfg: AwsJsonProtocol.Config ->
        cfg.serviceShapeName = "AmazonForecast"
        cfg.version = "1.1"
    })
