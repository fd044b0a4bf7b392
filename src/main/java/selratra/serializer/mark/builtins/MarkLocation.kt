/*
 * Wraps a Bukkit Location as a mark tagged "loc": write joins its fields with colons into one UTF
 * string, read restores the value through readLocation, and toMark wraps an existing location.
 */
package selratra.serializer.mark.builtins

import java.io.DataInput
import java.io.DataOutput

import org.bukkit.Bukkit
import org.bukkit.Location

import selratra.common.extensions.numbers.round
import selratra.serializer.mark.Mark
import selratra.serializer.mark.extensions.readLocation

@Suppress("CanBePrimaryConstructorProperty")
data class MarkLocation(var value: Location = Location(Bukkit.getWorlds()[0], 0.0, 0.0, 0.0)) : Mark("loc"),
	Comparable<MarkLocation> {
	override fun write(data: DataOutput) {
		// Field order is world name, x, y, z, yaw, pitch; only the three coordinates pass through
		// round(2).
		data.writeUTF("${
			value.world.name
		}:${
			value.x.round(2)
		}:${
			value.y.round(2)
		}:${
			value.z.round(2)
		}:${
			value.yaw
		}:${
			value.pitch
		}")
	}

	override fun read(data: DataInput) {
		value = data.readLocation()
	}

	override fun compareTo(other: MarkLocation): Int {
		return value.compareTo(other.value)
	}

	override fun toString(): String {
		return value.toString()
	}

	public override fun clone(): Any {
		return super.clone()
	}
}

inline fun Location.toMark(): MarkLocation {
	return MarkLocation(this)
}
