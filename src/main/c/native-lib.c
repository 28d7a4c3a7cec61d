/*
 * native-lib: the checksum behind NativeCodeHelper.getCheckSumKey(data, extra).
 * It hashes "extra:data" with 64-bit FNV-1a and returns the hash as 16 hex digits, so the same
 * input always gives the same key and the backend can check it the same way.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>

static uint64_t fnv1a(uint64_t hash, const char *text) {
    for (; *text; text++) {
        hash ^= (unsigned char) *text;
        hash *= 0x100000001b3ULL;
    }
    return hash;
}

JNIEXPORT jstring JNICALL
Java_dev_brasano_like4likepro_helper_NativeCodeHelper_getCheckSumKey(JNIEnv *env, jobject self,
                                                                       jstring data, jstring extra) {
    const char *dataChars = (*env)->GetStringUTFChars(env, data, NULL);
    const char *extraChars = (*env)->GetStringUTFChars(env, extra, NULL);
    uint64_t hash = fnv1a(0xcbf29ce484222325ULL, extraChars);
    hash = fnv1a(hash, ":");
    hash = fnv1a(hash, dataChars);
    (*env)->ReleaseStringUTFChars(env, data, dataChars);
    (*env)->ReleaseStringUTFChars(env, extra, extraChars);
    char out[17];
    snprintf(out, sizeof out, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, out);
}
