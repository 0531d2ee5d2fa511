// Stand-in: Adobe SDK's registration failure.
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
}
