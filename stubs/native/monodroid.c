/*
 * Stand-in for the native part of the Mono for Android runtime (not served anywhere). For each
 * n_ method that mono.android.Runtime.register names, Runtime.bind registers a trampoline with JNI
 * RegisterNatives. A trampoline boxes the peer and its arguments into an Object[] and hands them,
 * with its slot, to Runtime.dispatch, which answers as the managed peer. There are trampolines
 * for the signature shapes that the peers' method lists use, SLOTS of each.
 */
#include <jni.h>
#include <string.h>

#define SLOTS 4

static jclass runtime, object, integer, boxed_double;
static jmethodID dispatch, integer_of, double_of, double_value;

static jobject call (JNIEnv *env, jobject peer, int slot, const char *types, const jvalue *v)
{
	int n = strlen (types);
	jobjectArray args = (*env)->NewObjectArray (env, n + 1, object, peer);
	for (int i = 0; i < n; i++) {
		jobject arg = v [i].l;
		if (types [i] == 'I')
			arg = (*env)->CallStaticObjectMethod (env, integer, integer_of, v [i].i);
		else if (types [i] == 'D')
			arg = (*env)->CallStaticObjectMethod (env, boxed_double, double_of, v [i].d);
		(*env)->SetObjectArrayElement (env, args, i + 1, arg);
	}
	return (*env)->CallStaticObjectMethod (env, runtime, dispatch, slot, args);
}

#define OBJECT_V(k) static void object_v##k (JNIEnv *e, jobject o, jobject a) \
	{ jvalue v [] = {{ .l = a }}; call (e, o, k, "L", v); }
#define INT_INT_V(k) static void int_int_v##k (JNIEnv *e, jobject o, jint a, jint b) \
	{ jvalue v [] = {{ .i = a }, { .i = b }}; call (e, o, SLOTS + k, "II", v); }
#define DOUBLES_D(k) static jdouble doubles_d##k (JNIEnv *e, jobject o, jdouble a, jdouble b, jdouble c, jdouble d) \
	{ jvalue v [] = {{ .d = a }, { .d = b }, { .d = c }, { .d = d }}; \
	  jobject r = call (e, o, 2 * SLOTS + k, "DDDD", v); \
	  return (*e)->ExceptionCheck (e) ? 0 : (*e)->CallDoubleMethod (e, r, double_value); }
#define EACH_SLOT(M) M(0) M(1) M(2) M(3)
EACH_SLOT (OBJECT_V)
EACH_SLOT (INT_INT_V)
EACH_SLOT (DOUBLES_D)

/* A shape is the JNI signature with each class name dropped: (Landroid/view/View;)V is (L)V. */
static const struct { const char *shape; void *trampolines [SLOTS]; } shapes [] = {
	{ "(L)V", { object_v0, object_v1, object_v2, object_v3 } },
	{ "(II)V", { int_int_v0, int_int_v1, int_int_v2, int_int_v3 } },
	{ "(DDDD)D", { doubles_d0, doubles_d1, doubles_d2, doubles_d3 } },
};
#define SHAPES (int) (sizeof shapes / sizeof *shapes)
static int used [SHAPES];

static jclass global_class (JNIEnv *env, const char *name)
{
	return (*env)->NewGlobalRef (env, (*env)->FindClass (env, name));
}

JNIEXPORT jint JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass rt, jclass peer, jstring name, jstring signature)
{
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, rt);
		dispatch = (*env)->GetStaticMethodID (env, rt, "dispatch", "(I[Ljava/lang/Object;)Ljava/lang/Object;");
		object = global_class (env, "java/lang/Object");
		integer = global_class (env, "java/lang/Integer");
		boxed_double = global_class (env, "java/lang/Double");
		integer_of = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
		double_of = (*env)->GetStaticMethodID (env, boxed_double, "valueOf", "(D)Ljava/lang/Double;");
		double_value = (*env)->GetMethodID (env, boxed_double, "doubleValue", "()D");
	}
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *sig = (*env)->GetStringUTFChars (env, signature, NULL);
	char shape [64];
	int k = 0;
	for (const char *p = sig; *p && k < (int) sizeof shape - 1; p++) {
		shape [k++] = *p;
		const char *end = *p == 'L' ? strchr (p, ';') : NULL;
		if (end)
			p = end;
	}
	shape [k] = 0;
	int slot = -1;
	for (int s = 0; s < SHAPES && slot < 0; s++) {
		if (strcmp (shape, shapes [s].shape) || used [s] == SLOTS)
			continue;
		JNINativeMethod method = { (char *) n, (char *) sig, shapes [s].trampolines [used [s]] };
		if ((*env)->RegisterNatives (env, peer, &method, 1) == 0)
			slot = s * SLOTS + used [s]++;
	}
	if (slot < 0 && !(*env)->ExceptionCheck (env))
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsupportedOperationException"), "no free trampoline for this signature");
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, sig);
	return slot;
}
