/*
 * Manages the fast-login credential: the login type in preferences sets the mode once at
 * construction, and an encrypted password plus its IV are kept as named rows in the Room parameter
 * table. CryptographyManager supplies ciphers for one keystore key named by mSecretKeyName.
 * setupIV must load mInitializationVector before checkBioCompromised, getCipherForDecryption or a
 * decryptData call without a prompt cipher can use it. encryptData is the only method that writes
 * a new ciphertext and IV, and it updates both the fields and the database. Login status is an
 * in-memory flag read by getAuthState.
 */
package mk.mcc.android.model

import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Base64
import android.util.Log
import androidx.biometric.BiometricPrompt
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mk.mcc.android.application.MCCPreferences
import mk.mcc.android.repository.room.ParameterEntity
import mk.mcc.android.room.AppDatabase
import mk.mcc.android.utils.AuthState
import mk.mcc.android.utils.CryptographyManager
import mk.mcc.android.utils.LoginType

class LoginModel @Inject constructor(
        private val database: AppDatabase,
        private val preferences: MCCPreferences,
) {

    private val mCryptographyManager = CryptographyManager()
    private var mIsUserLoggedIn: Boolean = false
    private var mInitializationVector: ByteArray? = null
    private var mCiphertext: ByteArray? = null

    private var mUseFastLogin: Boolean = true
    private lateinit var mSecretKeyName: String
    private var mUseBiometric: Boolean = false

    private var isBioValid: Boolean = true

    init {
        initialize()
    }

    private fun initialize() {
        // SYSTEM sets both flags, PASS clears both, and any other value enables fast login without
        // biometric mode.
        mUseFastLogin = preferences.getLoginType() != LoginType.PASS.value
        mUseBiometric = preferences.getLoginType() == LoginType.SYSTEM.value
        mSecretKeyName = "mcc_encryption_key"
    }

    /**
     * Returns true only when a non-empty IV was decoded; decode or database failures are logged
     * and rethrown rather than turned into false.
     */
    suspend fun setupIV(): Boolean {
        try {
            mInitializationVector = Base64.decode(getParameter("InitialisationVector"), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", e.message ?: "unknown")
            throw e
        }
        if (mInitializationVector != null && mInitializationVector!!.isNotEmpty()) {
            return true
        }
        return false
    }

    suspend fun getParameter(sName: String): String {
        // Runs the DAO lookup on the IO dispatcher; a missing row or null value becomes an empty
        // string, which other methods treat as absent.
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            return@withContext database.parameterDao().getByName(sName)?.value ?: ""
        }
    }



    /**
     * Compromise is signalled only by the rethrown exception; every path that returns yields
     * false.
     */
    suspend fun checkBioCompromised(): Boolean {

        try {
            // an invalidated key throws KeyPermanentlyInvalidatedException here
            if (mUseFastLogin && mInitializationVector != null && mInitializationVector!!.isNotEmpty()) {
                mCryptographyManager.getInitializedCipherForDecryption(mSecretKeyName, mInitializationVector!!)
            }
            isBioValid = true
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Clears the in-memory IV, the stored password and IV rows, and the key before
            // rethrowing, so the next login finds no biometric credential.
            mInitializationVector = null
            isBioValid = false
            removeBiometricPassword()
            throw e
        }
        return false
    }

    suspend fun removeBiometricPassword() {
        removeParameter("BiometricPassword")
        removeParameter("InitialisationVector")
        cleanKeystore()
    }

    suspend fun removeParameter(sName: String) {
        withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            database.parameterDao().deleteByName(sName)
        }
    }

    /*
    * Biometric methods
     */

    suspend fun encryptData(text: String, cryptoObject: BiometricPrompt.CryptoObject?, retry: Boolean = true): Boolean {
        // The prompt's cipher is used only in biometric mode; otherwise, or when the prompt gave
        // none, a fresh cipher comes from the manager.
        var cipher = if (mUseBiometric) cryptoObject?.cipher else null
        if (!mUseBiometric || cipher == null) {
            cipher = mCryptographyManager.getInitializedCipherForEncryption(mSecretKeyName, false)
        }

        val encryptedDataObject = try {
            mCryptographyManager.encryptData(text, cipher)
        } catch (e: IllegalBlockSizeException) {
            // This wipes the stored credential and key, and the resulting null ciphertext triggers
            // the single retry below.
            removeBiometricPassword()
            null
        }

        mCiphertext = encryptedDataObject?.ciphertext
        mInitializationVector = encryptedDataObject?.initializationVector

        // True only when this call or its retry stored a ciphertext.
        var bStored = false
        if (mCiphertext == null) {
            if (retry) {
                // The retry passes false, so recursion stops after two attempts; it reuses the
                // same cryptoObject, so in biometric mode it gets the same prompt cipher again.
                bStored = encryptData(text, cryptoObject, false)
            }
        } else {
            // NO_WRAP encoding matches the NO_WRAP decoding in setupIV and decryptData.
            val sBioPass = Base64.encodeToString(mCiphertext, Base64.NO_WRAP)
            val sInitVector = Base64.encodeToString(mInitializationVector, Base64.NO_WRAP)

            setBiometricPassword(sBioPass, sInitVector)
            bStored = true
            Log.d("encrypt password", sBioPass)
        }

        return bStored
    }

    suspend fun setParameter(sName: String, sValue: String) {
        withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            // Updates the row if the name exists, otherwise inserts it, so each name keeps a
            // single value.
            val cParam = database.parameterDao().getByName(sName)
            if (cParam != null) {
                cParam.value = sValue
                database.parameterDao().update(cParam)
            } else {
                val newParam = ParameterEntity(sName, sValue)
                database.parameterDao().insertAll(newParam)
            }
        }
    }

    suspend fun setBiometricPassword(
            sValue: String,
            sIV: String? = null) {
        setParameter("BiometricPassword", sValue)
        // A null IV leaves any previously stored IV row unchanged.
        if (sIV == null) {
            return
        }
        setParameter("InitialisationVector", sIV)
    }

    /**
     * Checks to see if a biometric password is already stored in the parameters
     *
     * @return boolean that returns true if there exists a password fingerprint
     */
    suspend fun existsBiometricLogin(): Boolean {
        return getBiometricPassword() != ""
    }

    /**
     * Gets the encrypted biometric password from the stored parameters
     *
     * @return a String that represents the fingerprint stored password, or an empty String if none
     */
    suspend fun getBiometricPassword(): String {
        return getParameter("BiometricPassword")
    }

    /**
     * Gets the initialisation vector from the stored parameters
     *
     * @return a String that represents the stored initialisation vector, or an empty String if none
     */
    suspend fun getIV(): String {
        return getParameter("InitialisationVector")
    }

    /**
     * Returns a pair of the stored lastLogin value (empty if absent) and the decrypted password.
     */
    @Throws(AEADBadTagException::class)
    suspend fun decryptData(cryptoObject: BiometricPrompt.CryptoObject?): Pair<String, String> {

        val sLastLoginString = getParameter("lastLogin")
        val encryptedData = getBiometricPassword()
        val encryptedBaseData = Base64.decode(encryptedData, Base64.NO_WRAP)

        var cipher: Cipher? = cryptoObject?.cipher

        if (cipher == null) {
            // Without a prompt cipher this needs setupIV to have loaded the IV first; a null field
            // throws here.
            cipher = mCryptographyManager.getInitializedCipherForDecryption(mSecretKeyName, mInitializationVector!!, false)
        }

        var sDecryptedPass: String
        try {
            sDecryptedPass = mCryptographyManager.decryptData(encryptedBaseData, cipher)
        } catch (e: AEADBadTagException) {
            // Forgetting the IV makes getCipherForDecryption return null until setupIV reloads it;
            // the stored rows are kept.
            mInitializationVector = null
            throw e
        }

        return Pair(sLastLoginString, sDecryptedPass)
    }

    @Throws(KeyPermanentlyInvalidatedException::class)
    fun getCipherForDecryption(): Cipher? {
        var cipher: Cipher? = null

        try {
            // Returns null rather than throwing when no IV is loaded, so callers can tell no
            // credential is ready.
            if (mInitializationVector == null || mInitializationVector!!.isEmpty()) {
                return cipher
            }
            cipher = mCryptographyManager.getInitializedCipherForDecryption(mSecretKeyName, mInitializationVector!!)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Only the key is deleted here; the database rows stay until removeBiometricPassword
            // runs.
            cleanKeystore()
            throw e
        }

        return cipher
    }

    @Throws(KeyPermanentlyInvalidatedException::class)
    fun getCipherForEncryption(retry: Boolean = true): Cipher {
        var cipher: Cipher?
        try {
            cipher = mCryptographyManager.getInitializedCipherForEncryption(mSecretKeyName)
        } catch (e: KeyPermanentlyInvalidatedException) {
            cleanKeystore()
            if (retry) {
                cipher = getCipherForEncryption(false)
            } else {
                throw e
            }
        }
        return cipher!!
    }

    fun cleanKeystore() {
        mCryptographyManager.cleanKeystore(mSecretKeyName)
    }

    /**
     * The flag is not persisted, so a new instance starts logged out.
     */
    fun onLoginSuccessful() {
        mIsUserLoggedIn = true
    }

    fun onLogOut() {
        mIsUserLoggedIn = false
    }

    fun getAuthState(): AuthState =
            if (mIsUserLoggedIn) {
                AuthState.COMPLETED
            } else {
                AuthState.REQUIRED
            }
}
