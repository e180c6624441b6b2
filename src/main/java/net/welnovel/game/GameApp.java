/*
 * Starts analytics through ServiceHub as the application process is created, before any activity
 * runs.
 */
package net.welnovel.game;

import android.app.Application;

import net.welnovel.game.services.ServiceHub;

public class GameApp extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		ServiceHub.initAnalytics(this);
	}
}
