// Stand-in for the GDT express ad view type.
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
