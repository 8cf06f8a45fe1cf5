// Stand-in for the Forecast service, for running and testing the client here: not the real service.
// It keeps its resources in memory, loaded from a JSON file of ARN to record, and answers the 26
// operations of ForecastClient over AWS JSON 1.1 on a loopback port.
package standin

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** The 26 operations that the stand-in answers. */
val operations = listOf(
    "DeleteDataset", "DeleteForecast", "DeleteForecastExportJob", "DeletePredictor", "DeletePredictorBacktestExportJob",
    "DeleteResourceTree", "DescribeDataset", "DescribeDatasetGroup", "DescribeDatasetImportJob", "DescribeForecast",
    "DescribeForecastExportJob", "DescribePredictor", "DescribePredictorBacktestExportJob", "GetAccuracyMetrics",
    "ListDatasetGroups", "ListDatasetImportJobs", "ListDatasets", "ListForecastExportJobs", "ListForecasts",
    "ListPredictorBacktestExportJobs", "ListPredictors", "ListTagsForResource", "StopResource", "TagResource",
    "UntagResource", "UpdateDatasetGroup",
)

/** Usage: PORT RESOURCES_FILE */
fun main(args: Array<String>) {
    val server = startForecastStandIn(args[0].toInt(), args[1])
    println("Forecast stand-in listening on http://${server.address.hostString}:${server.address.port}/")
}

/** Starts the stand-in on loopback [port] (0 for a free one) with a fresh store read from [resourcesFile]. */
fun startForecastStandIn(port: Int, resourcesFile: String): HttpServer {
    val service = ForecastStandIn(File(resourcesFile).readText())
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    // This handler accepts requests without any check of a signature, whereas the real Forecast
    // service rejects requests that lack valid AWS Signature Version 4 authorization.
    server.createContext("/") { exchange ->
        val headers = exchange.requestHeaders
        val target = headers.getFirst("X-Amz-Target")
        println("$target User-Agent: ${headers.getFirst("User-Agent")} x-amz-user-agent: ${headers.getFirst("x-amz-user-agent")}")
        val operation = operations.find { target == "AmazonForecast.$it" }
        val (status, answer) = when {
            headers.getFirst("Content-Type") != "application/x-amz-json-1.1" ->
                400 to error("SerializationException", "Content-Type must be application/x-amz-json-1.1")
            operation == null -> 400 to error("UnknownOperationException", "Unknown target $target")
            else -> try {
                200 to service.answer(operation, Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject)
            } catch (e: NoSuchElementException) {
                400 to error("ResourceNotFoundException", e.message)
            } catch (e: IllegalArgumentException) {
                400 to error("InvalidInputException", e.message)
            }
        }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    return server
}

private fun obj(vararg fields: Pair<String, JsonElement>) = JsonObject(mapOf(*fields))

private fun error(type: String, message: String?) =
    obj("__type" to JsonPrimitive("com.amazonaws.forecast#$type"), "message" to JsonPrimitive(message))

/** Every string in [element], at any depth. */
private fun strings(element: JsonElement): List<String> = when (element) {
    is JsonObject -> element.values.flatMap(::strings)
    is JsonArray -> element.flatMap(::strings)
    is JsonPrimitive -> if (element.isString) listOf(element.content) else emptyList()
}

/** The resource type of an ARN `arn:aws:forecast:<region>:<account>:<type>/<name>...`. */
private fun typeOf(arn: String) = arn.split(':').getOrNull(5)?.substringBefore('/')

/** The resources and their tags. A missing resource throws NoSuchElementException, bad input IllegalArgumentException. */
class ForecastStandIn(resources: String) {
    private val records = Json.parseToJsonElement(resources).jsonObject.mapValuesTo(LinkedHashMap()) { it.value.jsonObject }
    private val tags = HashMap<String, MutableMap<String, String>>()

    fun answer(operation: String, request: JsonObject): JsonObject {
        when (operation) {
            "DeleteResourceTree" -> removeTree(find(field(request, "ResourceArn")))
            "StopResource" -> update(find(field(request, "ResourceArn")), "Status", JsonPrimitive("STOPPED"))
            "TagResource" -> {
                val arn = find(field(request, "ResourceArn"))
                val added = array(request, "Tags").map { field(it.jsonObject, "Key") to field(it.jsonObject, "Value") }
                tags.getOrPut(arn, ::LinkedHashMap).putAll(added)
            }
            "UntagResource" -> {
                val arn = find(field(request, "ResourceArn"))
                array(request, "TagKeys").forEach { tags[arn]?.remove(it.jsonPrimitive.content) }
            }
            "ListTagsForResource" -> return obj("Tags" to JsonArray(tags[find(field(request, "ResourceArn"))].orEmpty()
                .map { (key, value) -> obj("Key" to JsonPrimitive(key), "Value" to JsonPrimitive(value)) }))
            "UpdateDatasetGroup" -> {
                val group = find(field(request, "DatasetGroupArn"), "dataset-group")
                val datasets = array(request, "DatasetArns").onEach { find(it.jsonPrimitive.content, "dataset") }
                update(group, "DatasetArns", JsonArray(datasets))
            }
            "GetAccuracyMetrics" -> return obj("PredictorEvaluationResults" to
                (records.getValue(find(field(request, "PredictorArn"), "predictor"))["PredictorEvaluationResults"] ?: JsonArray(emptyList())))
            else -> {
                val (verb, noun) = Regex("(Describe|Delete|List)(\\w+?)s?").matchEntire(operation)!!.destructured
                val type = noun.replace(Regex("(?<=.)(?=[A-Z])"), "-").lowercase()
                fun withArn(arn: String) = JsonObject(records.getValue(arn) + ("${noun}Arn" to JsonPrimitive(arn)))
                // List answers here ignore MaxResults and NextToken and return every matching
                // record in one answer, unlike the real service, which pages its list results.
                return when (verb) {
                    "List" -> obj("${noun}s" to JsonArray(records.keys.filter { typeOf(it) == type }.map(::withArn)))
                    "Describe" -> withArn(find(field(request, "${noun}Arn"), type))
                    else -> obj().also { remove(find(field(request, "${noun}Arn"), type)) }
                }
            }
        }
        return obj()
    }

    private fun required(request: JsonObject, name: String) = requireNotNull(request[name]) { "$name is required" }

    private fun field(request: JsonObject, name: String) = required(request, name).jsonPrimitive.content

    private fun array(request: JsonObject, name: String) = required(request, name).jsonArray

    /** [arn] when the store holds it, of [type] when one is given. */
    private fun find(arn: String, type: String? = null): String {
        if (arn !in records || (type != null && typeOf(arn) != type)) throw NoSuchElementException("$arn not found")
        return arn
    }

    private fun update(arn: String, name: String, value: JsonElement) {
        records[arn] = JsonObject(records.getValue(arn) + (name to value))
    }

    private fun remove(arn: String) {
        records.remove(arn)
        tags.remove(arn)
    }

    /** Removes [arn] and, in turn, every resource whose fields name a removed one. */
    private fun removeTree(arn: String) {
        remove(arn)
        records.filterValues { arn in strings(it) }.keys.forEach(::removeTree)
    }
}
