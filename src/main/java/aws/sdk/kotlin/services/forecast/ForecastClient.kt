/*
 * Turns each Forecast operation into one blocking HTTP POST to a single endpoint and maps the
 * answer back. Every public method forwards its operation name and two per-operation configuration
 * lambdas to call. call opens a request builder on the endpoint and lets UserAgent, then
 * AwsJsonProtocol, fill it in from those lambdas, the operation name and the request text. It then
 * sends the request through the one shared HttpClient. Any other status than 2xx is read as a JSON
 * error object, and its type falls back to the HTTP status when the body names none.
 */
package aws.sdk.kotlin.services.forecast

import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** An error answered by the service: [errorType] is its `__type`, without namespace. */
class ForecastException(val errorType: String, message: String) : RuntimeException("$errorType: $message")

/**
 * Client of the Forecast service at [endpoint]. Each operation takes its request as JSON text and
 * returns the response's JSON text, or throws [ForecastException] when the service answers an error.
 */
class ForecastClient(private val endpoint: String) {
    /**
     * One HttpClient serves every call of this client instance, so connections can be reused
     * between operations; send on it blocks the calling thread until the answer arrives.
     */
    private val http = HttpClient.newHttpClient()

    fun deleteDataset(request: String) = call("DeleteDataset", request, DeleteDatasetUserAgentConfig, DeleteDatasetProtocolConfig)
    fun deleteForecast(request: String) = call("DeleteForecast", request, DeleteForecastUserAgentConfig, DeleteForecastProtocolConfig)
    fun deleteForecastExportJob(request: String) = call("DeleteForecastExportJob", request, DeleteForecastExportJobUserAgentConfig, DeleteForecastExportJobProtocolConfig)
    fun deletePredictor(request: String) = call("DeletePredictor", request, DeletePredictorUserAgentConfig, DeletePredictorProtocolConfig)
    fun deletePredictorBacktestExportJob(request: String) = call("DeletePredictorBacktestExportJob", request, DeletePredictorBacktestExportJobUserAgentConfig, DeletePredictorBacktestExportJobProtocolConfig)
    fun deleteResourceTree(request: String) = call("DeleteResourceTree", request, DeleteResourceTreeUserAgentConfig, DeleteResourceTreeProtocolConfig)
    fun describeDataset(request: String) = call("DescribeDataset", request, DescribeDatasetUserAgentConfig, DescribeDatasetProtocolConfig)
    fun describeDatasetGroup(request: String) = call("DescribeDatasetGroup", request, DescribeDatasetGroupUserAgentConfig, DescribeDatasetGroupProtocolConfig)
    fun describeDatasetImportJob(request: String) = call("DescribeDatasetImportJob", request, DescribeDatasetImportJobUserAgentConfig, DescribeDatasetImportJobProtocolConfig)
    fun describeForecast(request: String) = call("DescribeForecast", request, DescribeForecastUserAgentConfig, DescribeForecastProtocolConfig)
    fun describeForecastExportJob(request: String) = call("DescribeForecastExportJob", request, DescribeForecastExportJobUserAgentConfig, DescribeForecastExportJobProtocolConfig)
    fun describePredictor(request: String) = call("DescribePredictor", request, DescribePredictorUserAgentConfig, DescribePredictorProtocolConfig)
    fun describePredictorBacktestExportJob(request: String) = call("DescribePredictorBacktestExportJob", request, DescribePredictorBacktestExportJobUserAgentConfig, DescribePredictorBacktestExportJobProtocolConfig)
    fun getAccuracyMetrics(request: String) = call("GetAccuracyMetrics", request, GetAccuracyMetricsUserAgentConfig, GetAccuracyMetricsProtocolConfig)
    fun listDatasetGroups(request: String) = call("ListDatasetGroups", request, ListDatasetGroupsUserAgentConfig, ListDatasetGroupsProtocolConfig)
    fun listDatasetImportJobs(request: String) = call("ListDatasetImportJobs", request, ListDatasetImportJobsUserAgentConfig, ListDatasetImportJobsProtocolConfig)
    fun listDatasets(request: String) = call("ListDatasets", request, ListDatasetsUserAgentConfig, ListDatasetsProtocolConfig)
    fun listForecastExportJobs(request: String) = call("ListForecastExportJobs", request, ListForecastExportJobsUserAgentConfig, ListForecastExportJobsProtocolConfig)
    fun listForecasts(request: String) = call("ListForecasts", request, ListForecastsUserAgentConfig, ListForecastsProtocolConfig)
    fun listPredictorBacktestExportJobs(request: String) = call("ListPredictorBacktestExportJobs", request, ListPredictorBacktestExportJobsUserAgentConfig, ListPredictorBacktestExportJobsProtocolConfig)
    fun listPredictors(request: String) = call("ListPredictors", request, ListPredictorsUserAgentConfig, ListPredictorsProtocolConfig)
    fun listTagsForResource(request: String) = call("ListTagsForResource", request, ListTagsForResourceUserAgentConfig, ListTagsForResourceProtocolConfig)
    fun stopResource(request: String) = call("StopResource", request, StopResourceUserAgentConfig, StopResourceProtocolConfig)
    fun tagResource(request: String) = call("TagResource", request, TagResourceUserAgentConfig, TagResourceProtocolConfig)
    fun untagResource(request: String) = call("UntagResource", request, UntagResourceUserAgentConfig, UntagResourceProtocolConfig)
    fun updateDatasetGroup(request: String) = call("UpdateDatasetGroup", request, UpdateDatasetGroupUserAgentConfig, UpdateDatasetGroupProtocolConfig)

    private fun call(
        operation: String,
        request: String,
        userAgent: (UserAgent.Config) -> Unit,
        protocol: (AwsJsonProtocol.Config) -> Unit,
    ): String {
        // URI.create throws IllegalArgumentException for an endpoint that is not a valid URI, and
        // that happens on each call, not when the client is built.
        val builder = HttpRequest.newBuilder(URI.create(endpoint))
        // Both installers work on the same builder and their return values are ignored; that is
        // enough because HttpRequest.Builder methods change the builder itself and return it.
        UserAgent.install(builder, userAgent)
        AwsJsonProtocol.install(builder, operation, request, protocol)
        // IOException and InterruptedException from send pass through unchanged; only answers the
        // service actually sends become ForecastException.
        val response = http.send(builder.build(), HttpResponse.BodyHandlers.ofString())
        if (response.statusCode() in 200..299) return response.body()
        // runCatching turns a body that is not a JSON object, such as plain text or a JSON array,
        // into null instead of a parse failure.
        val error = runCatching { Json.parseToJsonElement(response.body()).jsonObject }.getOrNull()
        // For __type "com.amazonaws.forecast#ResourceNotFoundException" the type is
        // "ResourceNotFoundException"; a value without '#' is kept whole, and a 500 answer with no
        // __type gets "HTTP 500".
        val type = error?.get("__type")?.jsonPrimitive?.content?.substringAfter('#') ?: "HTTP ${response.statusCode()}"
        // The message falls back to the raw body, so a non-JSON error page still reaches the
        // caller as the exception text, after its type.
        throw ForecastException(type, error?.get("message")?.jsonPrimitive?.content ?: response.body())
    }
}
