package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata

private const val CLIENT_VERSION = "0.1.0"

/** Static user-agent metadata shared by every operation of this client. */
internal val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment("forecast", CLIENT_VERSION)
