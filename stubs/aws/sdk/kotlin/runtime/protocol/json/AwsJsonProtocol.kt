// Stand-in for the runtime's AWS JSON protocol middleware: a small replacement, written here
// from what this client calls, that installs the protocol on a JDK HttpRequest.Builder.
package aws.sdk.kotlin.runtime.protocol.json

import java.net.http.HttpRequest

object AwsJsonProtocol {
    class Config {
        lateinit var serviceShapeName: String
        lateinit var version: String
    }

    /** POSTs [body] (`{}` when empty) as operation [operationName] of the configured service. */
    fun install(request: HttpRequest.Builder, operationName: String, body: String, configure: (Config) -> Unit): HttpRequest.Builder {
        val config = Config().apply(configure)
        return request
            .header("X-Amz-Target", "${config.serviceShapeName}.$operationName")
            .header("Content-Type", "application/x-amz-json-${config.version}")
            .POST(HttpRequest.BodyPublishers.ofString(body.ifBlank { "{}" }))
    }
}
