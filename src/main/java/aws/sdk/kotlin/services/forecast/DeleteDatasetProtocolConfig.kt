/*
 * Function object that sets the service shape name "AmazonForecast" and version "1.1" on an AWS
 * JSON protocol configuration.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol.Config

internal object DeleteDatasetProtocolConfig : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.serviceShapeName = "AmazonForecast"
        config.version = "1.1"
    }

}
