// Stand-in for androidx.security:security-crypto (androidx.security.crypto): only the members the app calls. There is
// no AndroidKeyStore on a JVM, so no key is made and the preferences are the plain private SharedPreferences file of
// the same name.
package androidx.security.crypto

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

object MasterKeys {
    @JvmField
    val AES256_GCM_SPEC: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
        "_androidx_security_master_key_", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(256)
        .build()

    /** Returns the key alias of the spec (the key itself would live in the AndroidKeyStore). */
    @JvmStatic
    fun getOrCreate(keyGenParameterSpec: KeyGenParameterSpec): String = keyGenParameterSpec.keystoreAlias
}

class EncryptedSharedPreferences private constructor() {

    enum class PrefKeyEncryptionScheme { AES256_SIV }

    enum class PrefValueEncryptionScheme { AES256_GCM }

    companion object {
        @JvmStatic
        fun create(
            fileName: String,
            masterKeyAlias: String,
            context: Context,
            prefKeyEncryptionScheme: PrefKeyEncryptionScheme,
            prefValueEncryptionScheme: PrefValueEncryptionScheme,
        ): SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }
}
