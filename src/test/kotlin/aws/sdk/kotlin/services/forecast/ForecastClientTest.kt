package aws.sdk.kotlin.services.forecast

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import standin.operations
import standin.startForecastStandIn
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ForecastClientTest {
    /**
     * Port 0 takes a free port; the relative resources path resolves against the working
     * directory.
     */
    private val server = startForecastStandIn(0, "stubs/forecast-resources.json")
    private val client = ForecastClient(url(server))

    @AfterTest
    fun stop() = server.stop(0)

    /**
     * The port is read back from the bound server, since with port 0 it is only known after
     * binding.
     */
    private fun url(server: HttpServer) = "http://${server.address.hostString}:${server.address.port}/"
    private fun arn(name: String) = "arn:aws:forecast:us-east-1:111122223333:$name"
    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject
    private fun JsonObject.string(name: String) = getValue(name).jsonPrimitive.content

    /** The ARNs in a `List<X>s` answer. */
    private fun arns(answer: String) = json(answer).entries.single().let { (key, items) ->
        items.jsonArray.map { it.jsonObject.string(key.dropLast(1) + "Arn") }
    }

    @Test
    fun describesADatasetAndRefusesAMissingOne() {
        val dataset = json(client.describeDataset("""{"DatasetArn": "${arn("dataset/retail_demand")}"}"""))
        assertEquals("retail_demand", dataset.string("DatasetName"))
        assertEquals(arn("dataset/retail_demand"), dataset.string("DatasetArn"))
        val error = assertFailsWith<ForecastException> { client.describeDataset("""{"DatasetArn": "${arn("dataset/gone")}"}""") }
        assertEquals("ResourceNotFoundException", error.errorType)
    }

    @Test
    fun listsTheSeededDatasets() {
        assertEquals(listOf(arn("dataset/retail_demand"), arn("dataset/retail_items")), arns(client.listDatasets("{}")))
    }

    @Test
    fun aDeletedForecastIsGone() {
        val request = """{"ForecastArn": "${arn("forecast/retail_forecast")}"}"""
        client.deleteForecast(request)
        assertFailsWith<ForecastException> { client.describeForecast(request) }
        assertEquals(emptyList(), arns(client.listForecasts("{}")))
    }

    @Test
    fun deletingThePredictorsTreeRemovesWhatDependsOnIt() {
        client.deleteResourceTree("""{"ResourceArn": "${arn("predictor/retail_predictor")}"}""")
        assertEquals(emptyList(), arns(client.listPredictors("{}")))
        assertEquals(emptyList(), arns(client.listForecasts("{}")))
        assertEquals(emptyList(), arns(client.listForecastExportJobs("{}")))
        assertEquals(emptyList(), arns(client.listPredictorBacktestExportJobs("{}")))
        assertEquals(listOf(arn("dataset-group/retail")), arns(client.listDatasetGroups("{}")))
    }

    @Test
    fun aStoppedResourceShowsStopped() {
        val request = """{"PredictorArn": "${arn("predictor/retail_predictor")}"}"""
        client.stopResource("""{"ResourceArn": "${arn("predictor/retail_predictor")}"}""")
        assertEquals("STOPPED", json(client.describePredictor(request)).string("Status"))
    }

    @Test
    fun tagsAreAddedListedAndRemoved() {
        val group = arn("dataset-group/retail")
        client.tagResource("""{"ResourceArn": "$group", "Tags": [{"Key": "team", "Value": "planning"}, {"Key": "stage", "Value": "test"}]}""")
        client.untagResource("""{"ResourceArn": "$group", "TagKeys": ["stage"]}""")
        val tags = json(client.listTagsForResource("""{"ResourceArn": "$group"}""")).getValue("Tags").jsonArray
        assertEquals(listOf("team" to "planning"), tags.map { it.jsonObject.string("Key") to it.jsonObject.string("Value") })
    }

    @Test
    fun updatingADatasetGroupReplacesItsDatasetsThatMustExist() {
        val group = arn("dataset-group/retail")
        client.updateDatasetGroup("""{"DatasetGroupArn": "$group", "DatasetArns": ["${arn("dataset/retail_items")}"]}""")
        val datasets = json(client.describeDatasetGroup("""{"DatasetGroupArn": "$group"}""")).getValue("DatasetArns").jsonArray
        assertEquals(listOf(arn("dataset/retail_items")), datasets.map { it.jsonPrimitive.content })
        val error = assertFailsWith<ForecastException> {
            client.updateDatasetGroup("""{"DatasetGroupArn": "$group", "DatasetArns": ["${arn("dataset/unknown")}"]}""")
        }
        assertEquals("ResourceNotFoundException", error.errorType)
    }

    @Test
    fun returnsThePredictorsAccuracyMetrics() {
        val results = json(client.getAccuracyMetrics("""{"PredictorArn": "${arn("predictor/retail_predictor")}"}"""))
            .getValue("PredictorEvaluationResults").jsonArray
        val metrics = results.single().jsonObject.getValue("TestWindows").jsonArray.single().jsonObject.getValue("Metrics").jsonObject
        assertEquals(12.5, metrics.getValue("RMSE").jsonPrimitive.double)
    }

    /** Calls every operation against a recording endpoint and returns the headers of each request. */
    private fun recordEveryOperation(): List<Headers> {
        // A thread-safe list, because the server's handler adds to it from its own thread while
        // the test thread reads it later.
        val seen = CopyOnWriteArrayList<Headers>()
        val recorder = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        recorder.createContext("/") { exchange ->
            seen += exchange.requestHeaders
            // The length 2 matches the "{}" body; every answer is 200, so the client never throws
            // and each operation reaches the recorder.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        recorder.start()
        try {
            val recorded = ForecastClient(url(recorder))
            // Each name maps to its method by lowercasing the first letter, e.g. DeleteDataset to
            // deleteDataset; a name with no such method makes getMethod throw
            // NoSuchMethodException.
            operations.forEach { op ->
                ForecastClient::class.java.getMethod(op.replaceFirstChar(Char::lowercase), String::class.java).invoke(recorded, "{}")
            }
        } finally {
            recorder.stop(0)
        }
        return seen
    }

    @Test
    fun eachOperationIsSentUnderItsOwnTarget() {
        val seen = recordEveryOperation()
        // List equality checks both count and order: one request per operation, sent in list
        // order.
        assertEquals(operations.map { "AmazonForecast.$it" }, seen.map { it.getFirst("X-Amz-Target") })
        assertEquals(setOf("application/x-amz-json-1.1"), seen.map { it.getFirst("Content-Type") }.toSet())
    }

    @Test
    fun everyRequestCarriesTheSharedUserAgent() {
        val seen = recordEveryOperation()
        // distinct must leave a single value, equal to the metadata the client itself uses.
        assertEquals(listOf(awsUserAgentMetadata.userAgent), seen.map { it.getFirst("User-Agent") }.distinct())
        assertEquals(listOf(awsUserAgentMetadata.xAmzUserAgent), seen.map { it.getFirst("x-amz-user-agent") }.distinct())
    }
}
