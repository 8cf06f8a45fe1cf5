// Short example: lists the dataset groups, describes the first, tags it and lists its tags.
// Usage: ENDPOINT, e.g. the URL that the stand-in prints.
package example

import aws.sdk.kotlin.services.forecast.ForecastClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

fun main(args: Array<String>) {
    val client = ForecastClient(args[0])
    val groups = client.listDatasetGroups("{}").also(::println)
    val arn = Json.parseToJsonElement(groups).jsonObject.getValue("DatasetGroups").jsonArray.first()
        .jsonObject.getValue("DatasetGroupArn").jsonPrimitive.content
    println(client.describeDatasetGroup("""{"DatasetGroupArn": "$arn"}"""))
    println(client.tagResource("""{"ResourceArn": "$arn", "Tags": [{"Key": "team", "Value": "planning"}]}"""))
    println(client.listTagsForResource("""{"ResourceArn": "$arn"}"""))
}
