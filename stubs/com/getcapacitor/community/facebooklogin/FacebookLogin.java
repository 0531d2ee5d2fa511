// Stand-in: Facebook sign-in plugin.
package com.getcapacitor.community.facebooklogin;

public class FacebookLogin {
}
