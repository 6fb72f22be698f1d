// Stand-in for the GDT native ad data type.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
