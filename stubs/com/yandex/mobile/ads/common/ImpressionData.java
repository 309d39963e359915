// Stand-in for ImpressionData of the Yandex Mobile Ads SDK (not served here).
package com.yandex.mobile.ads.common;

public interface ImpressionData {

}
