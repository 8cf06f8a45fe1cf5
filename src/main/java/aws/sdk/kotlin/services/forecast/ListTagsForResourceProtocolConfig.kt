/*
 * Fills in an AWS JSON protocol config's service shape name and version, changing it in place.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol.Config

internal object ListTagsForResourceProtocolConfig : (Config) -> Unit {
    override fun invoke(config: Config) {
        with(config) {
            serviceShapeName = "AmazonForecast"
            version = "1.1"
        }
    }
}
