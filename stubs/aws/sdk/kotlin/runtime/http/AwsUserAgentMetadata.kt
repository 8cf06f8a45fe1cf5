// Stand-in for the runtime's user-agent metadata: a small replacement, written here from what
// this client calls. It names the API served and the environment it runs in.
package aws.sdk.kotlin.runtime.http

class AwsUserAgentMetadata(val serviceId: String, val version: String, val osName: String, val kotlinVersion: String) {
    val userAgent: String get() = "api/$serviceId/$version"
    val xAmzUserAgent: String get() = "$userAgent os/$osName lang/kotlin/$kotlinVersion"

    companion object {
        fun fromEnvironment(serviceId: String, version: String) =
            AwsUserAgentMetadata(serviceId, version, System.getProperty("os.name"), KotlinVersion.CURRENT.toString())
    }
}
