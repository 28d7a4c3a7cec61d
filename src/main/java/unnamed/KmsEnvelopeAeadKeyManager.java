/*
 * Manages keys whose key-encryption key lives in a remote KMS: a key holds only parameters, a KEK
 * URI and a DEK template, so creating one copies the requested format into a fresh key and using
 * one builds an envelope AEAD around the remote AEAD. Key material is reported as REMOTE, and
 * validation checks only the version.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdgq;
import com.google.android.gms.internal.ads.zzdmq;
import com.google.android.gms.internal.ads.zzdoj;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager
        extends KeyManagerBase {
    public KmsEnvelopeAeadKeyManager() {
        super(KmsAead.class, KmsEnvelopeAeadKeyProto.class, KmsEnvelopeAeadKeyFormat.class,
                "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
    }

    @Override
    public final zzdgq.zzb keyMaterialType() {
        return zzdgq.zzb.REMOTE;
    }

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final void validateKey(KeyProto key)
            throws GeneralSecurityException {
        KeyValidator.validateVersion((( KmsEnvelopeAeadKeyProto) key).getVersion());
    }

    @Override
    public final Object getPrimitive(KeyProto key)
            throws GeneralSecurityException {
        KmsEnvelopeAeadKeyProto kmsEnvelopeAeadKey = ( KmsEnvelopeAeadKeyProto) key;
        String keyUri = kmsEnvelopeAeadKey.getParams().getKekUri();
        // The KEK URI picks the KMS client from KmsRegistry and also names the remote key that
        // client should return an AEAD for.
        KmsAead remote = KmsRegistry.getClient(keyUri).getAead(keyUri);
        return new KmsEnvelopeAead(kmsEnvelopeAeadKey.getParams().getDekTemplate(), remote);
    }

    @Override
    public final void validateKeyFormat(KeyProto key)
            throws GeneralSecurityException {
        // Nothing to do
    }

    @Override
    public final KeyProto createKey(KeyProto kmsEnvelopeAeadKeyFormat)
            throws GeneralSecurityException {
        KmsEnvelopeAeadKeyFormat format = ( KmsEnvelopeAeadKeyFormat) kmsEnvelopeAeadKeyFormat;
        // A new builder comes from the default instance; copyOnWrite runs before each direct edit
        // of builder.instance.
        ProtoMessage.Builder builder = (KmsEnvelopeAeadKeyProto.Builder) KmsEnvelopeAeadKeyProto.DEFAULT_INSTANCE.dynamicMethod(5, null, null);
        builder.copyOnWrite();
        KmsEnvelopeAeadKeyProto.setParams((KmsEnvelopeAeadKeyProto) builder.instance, format);
        builder.copyOnWrite();
        // The version is cleared rather than set, leaving the key at version 0 to match
        // getVersion.
        KmsEnvelopeAeadKeyProto.clearVersion((KmsEnvelopeAeadKeyProto) builder.instance);
        return builder.build();
    }

    @Override
    public final KeyProto parseKey(zzdmq byteString) throws zzdoj {
        return ProtoMessage.parseFrom( KmsEnvelopeAeadKeyProto.DEFAULT_INSTANCE, byteString);
    }

    @Override
    public final KeyProto parseKeyFormat(zzdmq byteString)
            throws zzdoj {
        return ProtoMessage.parseFrom( KmsEnvelopeAeadKeyFormat.DEFAULT_INSTANCE, byteString);
    }
}
