/*
 * Builds JNI-style class signature strings for SDK types and looks up enum constants by their
 * position. getClassSignatures passes each listed class's qualified name through getSignature,
 * which swaps dots for slashes and, for classes flagged as nested, turns the last separator into
 * '$'. enumConstantAt indexes into an enum's constants and hands back an IllegalArgumentException
 * object instead of throwing when the lookup fails, so callers must check the type of the result.
 */
package ca.dalrerix.agnos.impl.ola.utils.jni_helpers

import ca.dalrerix.agnos.impl.ola.Ola
import ca.dalrerix.agnos.sdk.ola.OlaPublicKey
import ca.dalrerix.agnos.sdk.ola.types.AID
import ca.dalrerix.agnos.sdk.ola.types.BCD
import ca.dalrerix.agnos.sdk.ola.types.BCD_6B
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorIndicator
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorL2
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorL3
import ca.dalrerix.agnos.sdk.ola.types.OlaOutcomeParameter
import ca.dalrerix.agnos.sdk.ola.types.OlaStatus
import ca.dalrerix.agnos.sdk.ola.types.OlaUiRequest
import ca.dalrerix.agnos.sdk.ola.types.OlaValueQualifier
import ca.dalrerix.agnos.sdk.ola.types.PublicKeyData
import ca.dalrerix.agnos.sdk.ola.utils.Holders

/**
 * @param t Enum class
 * @param pos Position of the constant in the Enum
 * @return the constant cast to Any, or an IllegalArgumentException (returned, not thrown)
 * if no constant can be found at that position.
 */
inline fun enumConstantAt(t: Class<*>, pos: Int): Any {
    // Any failure is caught here, including a null enumConstants for a non-enum class and an index
    // outside 0 until the constant count.
    return try {
        t.enumConstants!![pos]
    } catch (e: Exception) {
        IllegalArgumentException("Undefined Enum ($t)value for $pos")
    }
}

/**
 * The array has no labels, so each entry's meaning is its position; inserting or reordering a
 * class shifts every later index.
 */
fun getClassSignatures() = arrayOf(
        getSignature(OlaOutcomeParameter::class.qualifiedName.toString(), false), // outcomeParameterClassSign
        getSignature(OlaOutcomeParameter.Outcome::class.qualifiedName.toString(), true), // outcomeClassSign
        getSignature(OlaOutcomeParameter.StartingPoint::class.qualifiedName.toString(), true), // startPointClassSign
        getSignature(OlaOutcomeParameter.OnlineResponseData::class.qualifiedName.toString(), true), // onlineResponseDataClassSign
        getSignature(OlaOutcomeParameter.CVMethodContactless::class.qualifiedName.toString(), true), // cvmContactlessClassSign
        getSignature(OlaOutcomeParameter.AlternateInterfacePreference::class.qualifiedName.toString(), true), // alternateInterfaceClassSign
        getSignature(OlaUiRequest::class.qualifiedName.toString(), false),
        getSignature(OlaErrorIndicator::class.qualifiedName.toString(), false),
        getSignature(OlaErrorL2::class.qualifiedName.toString(), false),
        getSignature(OlaValueQualifier::class.qualifiedName.toString(), false),
        getSignature(OlaStatus::class.qualifiedName.toString(), false),
        getSignature(BCD_6B::class.qualifiedName.toString(), false),
        getSignature(OlaPublicKey::class.qualifiedName.toString(), false),
        getSignature(PublicKeyData::class.qualifiedName.toString(), false),
        getSignature(BCD::class.qualifiedName.toString(), false),
        getSignature(AID::class.qualifiedName.toString(), false),
        getSignature(Holders.SingleObjectHolder::class.qualifiedName.toString(), true),
        getSignature(Ola::class.qualifiedName.toString(), false),
        getSignature(OlaErrorL3::class.qualifiedName.toString(), false)
)

// Turns a qualified class name into its JNI form; nested classes use '$' before the last part
private fun getSignature(parameterClassName: String, isInnerClass: Boolean): String {

    // For example, "a.b.C" becomes "a/b/C".
    val classSign = parameterClassName.replace(".", "/")

    return when (isInnerClass) {
        true -> {
            // Only the final separator changes, so "x/y/Outer/Inner" becomes "x/y/Outer$Inner".
            val separatorIndex = classSign.lastIndexOf("/")
            val classSignTokenized = classSign.substring(0, separatorIndex) + "$" + classSign.substring(separatorIndex + 1)
            classSignTokenized
        }
        else -> {
            classSign
        }
    }
}
