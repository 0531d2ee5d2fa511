// Stand-in: Adobe SDK's callback.
package com.adobe.marketing.mobile;

public interface AdobeCallback {
    void call(Object value);
}
