// Stand-in for the runtime's user-agent middleware: a small replacement, written here from what
// this client calls, that sets the user-agent headers on a JDK HttpRequest.Builder.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import java.net.http.HttpRequest

object UserAgent {
    class Config {
        lateinit var staticMetadata: AwsUserAgentMetadata
    }

    fun install(request: HttpRequest.Builder, configure: (Config) -> Unit): HttpRequest.Builder {
        val metadata = Config().apply(configure).staticMetadata
        return request
            .header("User-Agent", metadata.userAgent)
            .header("x-amz-user-agent", metadata.xAmzUserAgent)
    }
}
