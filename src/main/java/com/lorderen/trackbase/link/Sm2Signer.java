/*
 * Signs offline ride-code data with SM2 and returns the data followed by the hex signature, with
 * the whole string Base64-encoded. A null input, an empty key or a signing failure gives an empty
 * string.
 */
package com.lorderen.trackbase.link;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * 离线乘车码签名：用服务端下发的 SM2 私钥（16 进制）对码数据做 SM3withSM2 签名，
 * 码内容为 码数据 + 签名（DER，16 进制），以 Base64 返回（展示时解码，同在线码）；签不出来时返回空串
 */
public class Sm2Signer {

    public static String createSignature(String data, String privateKey) {
        if (data == null || privateKey == null || privateKey.isEmpty()) {
            return "";
        }
        try {
            // sm2p256v1 is the standard SM2 curve, and its parameters build the signing domain.
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
            SM2Signer signer = new SM2Signer();
            // The key is read as a hexadecimal number. SM2 signing is randomised, so the same data
            // signs differently on each call.
            signer.init(true, new ParametersWithRandom(
                    new ECPrivateKeyParameters(new BigInteger(privateKey, 16), domain), new SecureRandom()));
            byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
            // The UTF-8 bytes of data are signed, and the same text is placed in front of the
            // signature.
            signer.update(bytes, 0, bytes.length);
            // For data abc, the result is the Base64 of abc followed by the hex of the DER
            // signature.
            return Base64.toBase64String((data + Hex.toHexString(signer.generateSignature())).getBytes(StandardCharsets.UTF_8));
        } catch (CryptoException | IllegalArgumentException e) {
            return "";
        }
    }
}
