/*
 * Stand-in for the game's native library "gioi" (loaded by MA, used through
 * net.welnovel.nlibs.NLib). The real library hides the game's assets and record and
 * can't be had; this one decodes nothing:
 *   bSW(data, count)          hands the bytes back as they are (a new array);
 *   uGs(data, offset, length) makes a String of data[offset .. offset+length) as UTF-8;
 *   sXd(text), sXe(text)      give the string back as it is;
 *   stp(height, width)        the size class of the play area: the shorter side / 160.
 * Plain C with JNI only.
 */
#include <jni.h>
#include <stddef.h>

JNIEXPORT jint JNICALL
Java_net_welnovel_nlibs_NLib_stp(JNIEnv *env, jclass cls, jint height, jint width)
{
    (void)env;
    (void)cls;
    return (height < width ? height : width) / 160;
}

JNIEXPORT jbyteArray JNICALL
Java_net_welnovel_nlibs_NLib_bSW(JNIEnv *env, jclass cls, jbyteArray data, jint count)
{
    jsize len;
    jbyteArray out;
    jbyte *bytes;

    (void)cls;
    (void)count;
    if (data == NULL)
        return NULL;
    len = (*env)->GetArrayLength(env, data);
    out = (*env)->NewByteArray(env, len);
    if (out == NULL)
        return NULL; /* OutOfMemoryError pending */
    if (len == 0)
        return out;
    bytes = (*env)->GetByteArrayElements(env, data, NULL);
    if (bytes == NULL)
        return NULL;
    (*env)->SetByteArrayRegion(env, out, 0, len, bytes);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    return out;
}

/* new String(data, offset, length, "UTF-8"): Java checks the bounds and decodes any UTF-8. */
JNIEXPORT jstring JNICALL
Java_net_welnovel_nlibs_NLib_uGs(JNIEnv *env, jclass cls, jbyteArray data, jint offset,
                                 jint length)
{
    jclass stringClass;
    jmethodID init;
    jstring charset;

    (void)cls;
    stringClass = (*env)->FindClass(env, "java/lang/String");
    if (stringClass == NULL)
        return NULL;
    init = (*env)->GetMethodID(env, stringClass, "<init>", "([BIILjava/lang/String;)V");
    if (init == NULL)
        return NULL;
    charset = (*env)->NewStringUTF(env, "UTF-8");
    if (charset == NULL)
        return NULL;
    return (jstring)(*env)->NewObject(env, stringClass, init, data, offset, length, charset);
}

JNIEXPORT jstring JNICALL
Java_net_welnovel_nlibs_NLib_sXd(JNIEnv *env, jclass cls, jstring text)
{
    (void)env;
    (void)cls;
    return text;
}

JNIEXPORT jstring JNICALL
Java_net_welnovel_nlibs_NLib_sXe(JNIEnv *env, jclass cls, jstring text)
{
    (void)env;
    (void)cls;
    return text;
}
