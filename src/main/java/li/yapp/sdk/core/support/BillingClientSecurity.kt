package li.yapp.sdk.core.support

import android.content.Context
import android.util.Base64
import com.android.billingclient.api.Purchase
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import li.yapp.sdk.R

/**
 * Checks that a purchase really comes from the store: its signed JSON must carry a valid signature
 * for the app's licence public key (R.string.in_app_billing_public_key, base64 X.509 RSA, as shown
 * in the store console). Without a key, or with a key or signature that cannot be read, no purchase
 * verifies, so nothing counts as paid.
 */
class BillingClientSecurity {

    fun verifyPurchase(context: Context, purchase: Purchase): Boolean =
        verify(context.getString(R.string.in_app_billing_public_key), purchase.originalJson, purchase.signature)

    fun verify(base64PublicKey: String, signedData: String, signature: String): Boolean {
        if (base64PublicKey.isBlank() || signedData.isEmpty() || signature.isEmpty()) return false
        return try {
            val publicKey = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
            Signature.getInstance(SIGNATURE_ALGORITHM).run {
                initVerify(publicKey)
                update(signedData.toByteArray(Charsets.UTF_8))
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: IllegalArgumentException) {
            // not base64
            false
        } catch (e: GeneralSecurityException) {
            // not an RSA key, or a malformed signature
            false
        }
    }

    companion object {
        private const val KEY_FACTORY_ALGORITHM = "RSA"
        private const val SIGNATURE_ALGORITHM = "SHA1withRSA"
    }
}
