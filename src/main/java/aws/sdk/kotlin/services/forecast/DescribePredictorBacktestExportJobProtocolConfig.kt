/*
 * Invoking this object writes the service shape name and the protocol version into the given AWS
 * JSON config.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object DescribePredictorBacktestExportJobProtocolConfig : (AwsJsonProtocol.Config) -> Unit by (
    { cfg: AwsJsonProtocol.Config ->
        cfg.serviceShapeName = "AmazonForecast"
        cfg.version = "1.1"
    })
