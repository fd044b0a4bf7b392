package selratra.serializer.example

import java.io.File

import kotlinx.serialization.Serializable

import org.bukkit.Bukkit
import org.bukkit.Location

import selratra.serializer.mark.MarkFile
import selratra.serializer.mark.SerialMark
import selratra.serializer.mark.builtins.intAt
import selratra.serializer.mark.builtins.listAt
import selratra.serializer.mark.builtins.locationAt
import selratra.serializer.mark.builtins.put
import selratra.serializer.mark.builtins.stringAt
import selratra.serializer.mark.builtins.toMarkList
import selratra.serializer.mark.builtins.primitives.MarkString

/** A player's profile, kept in a MarkFile. */
@Serializable
data class Profile(val name: String = "", val level: Int = 0, val friends: List<String> = emptyList())

/**
 * Keeps a group in a SerialMark and a profile in a MarkFile under the folder given as argument,
 * reads both back from their files and prints them.
 */
fun main(args: Array<String>) {
    val folder = File(args.firstOrNull() ?: "target/example")

    val group = SerialMark(File(folder, "group.mark"))
    group.put("level", 12)
    group.put("name", "Alex")
    group.put("tags", listOf("builder", "miner").toMarkList())
    group.put("home", Location(Bukkit.getWorlds()[0], 10.5, 64.0, -3.25))
    group.save()

    val groupRead = SerialMark(group.file).apply { load() }
    println("group: level=${groupRead.intAt("level")} name=${groupRead.stringAt("name")} " +
            "tags=${groupRead.listAt<MarkString>("tags")} home=${groupRead.locationAt("home")}")

    val profile = MarkFile(File(folder, "profile.mark"), Profile())
    profile.data = Profile("Alex", 12, listOf("Blake", "Casey"))
    profile.save()

    println("profile: ${MarkFile(profile.file, Profile()).data}")
}
