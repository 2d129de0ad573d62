// Stand-in for Yandex Metrica internals (not served): only what the app's code calls.
package com.yandex.metrica.impl.ob;

public class P6 {}
