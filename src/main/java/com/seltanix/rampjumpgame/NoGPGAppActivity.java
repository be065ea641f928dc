/*
 * An activity that runs Cocos2d-x unchanged, adding nothing to its inherited behavior.
 */
package com.seltanix.rampjumpgame;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NoGPGAppActivity extends Cocos2dxActivity{
}
