// Stand-in: Adobe SDK's log levels.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    DEBUG
}
