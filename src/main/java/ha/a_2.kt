/*
 * Reflective two-argument function reference named `loadFunction` on `t_2`; calling it delegates
 * to `t_2.e` with the proto. The signature string is what reflection reports for the referenced
 * member.
 */
package ha

import Ia.y_2
import ab.t_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

object a_2 : FunctionReference(2), (t_2, y_2) -> Any? {
    override val name: String
        get() = "loadFunction"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(t_2::class.java)

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun invoke(function: t_2, proto: y_2): Any? {
        return function.e(proto)
    }
}
