/*
 * Function object that writes the service shape name "AmazonForecast" and the version "1.1" into
 * an AWS JSON protocol configuration.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol.Config

internal object DeletePredictorBacktestExportJobProtocolConfig : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.serviceShapeName = "AmazonForecast"
        config.version = "1.1"
    }

}
