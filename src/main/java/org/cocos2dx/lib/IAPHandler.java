/*
 * Empty Handler subclass. Cocos2dxActivity passes a new one to its IAPListener.
 */
package org.cocos2dx.lib;

import android.os.Handler;

public class IAPHandler extends Handler {
}
