/*
 * When the app comes back to the foreground, it requests an ad for position "6".
 */
package com.dalvibex.voyage;

class ForegroundHandler extends BackgroundListener {
    @Override
    public void enterForeground() {
        AppUtils.log_v("redsdk", "进入前台");
        SdkFacade.showAdReturnIsButtonValid("6");
    }
}
