package com.google.android.gms.common.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class StatsTest
{
	/**
	 * Both keys are read as system properties and cleared around every test.
	 */
	private static final String LEVEL = "gms:common:stats:wakeLocks:level";

	private static final String TIMEOUT = "gms:common:stats:wakelocks:time_out_duration";

	/** k reads its level once per JVM: forgets it so each test sets its own. */
	@Before
	@After
	public void forgetLevel() throws Exception
	{
		System.clearProperty(LEVEL);
		System.clearProperty(TIMEOUT);
		// The field is static, so it is set with a null instance.
		final Field level = k.class.getDeclaredField("cachedLevel");
		level.setAccessible(true);
		level.set(null, null);
	}

	/** With tracking on, k starts the stats service for types 7, 8, 10, 11 only; a missing key is logged and dropped. */
	@Test
	public void wakeLockEventsOfTheLoggedTypesGoOutAsAStartedService()
	{
		// One above f.b, which the other test shows is the level with nothing going out.
		System.setProperty(LEVEL, String.valueOf(f.b + 1));
		final Application app = RuntimeEnvironment.getApplication();
		final ShadowApplication shadow = shadowOf(app);
		// The empty key: no service is started and a log line is the only trace.
		k.a().a(app, "", 7, "lock", null, 1, null);
		assertNull(shadow.getNextStartedService());
		assertTrue(ShadowLog.getLogsForTag("WakeLockTracker").stream().anyMatch(item -> item.msg.startsWith("missing wakeLock key")));

		// All 13 types go out once each, but only four should produce a started service, in this
		// order.
		for (int type = 0; type <= 12; type++)
			k.a().a(app, "key" + type, type, "lock", "second", 1, Arrays.asList("p"), 5L);
		for (final int type : new int[] { 7, 8, 10, 11 })
		{
			final Intent intent = shadow.getNextStartedService();
			assertEquals(f.a, intent.getComponent());
			final WakeLockEvent event = intent.getParcelableExtra("com.google.android.gms.common.stats.EXTRA_LOG_EVENT");
			assertEquals("key" + type, event.key);
			assertEquals(type, event.eventType);
			assertEquals(5L, event.timeout);
		}
		// Nothing beyond the four.
		assertNull(shadow.getNextStartedService());
	}

	/** k's level: at the default level f.b tracking is off and nothing goes out. */
	@Test
	public void nothingGoesOutAtTheDefaultLevel()
	{
		final Application app = RuntimeEnvironment.getApplication();
		k.a().a(app, "key", 7, "lock", null, 1, null);
		assertNull(shadowOf(app).getNextStartedService());
	}

	/** G returns a key's previous time, forgets removed keys, and at capacity evicts by a halving age limit. */
	@Test
	public void connectionTrackerRemembersKeysWithinItsCapacity()
	{
		// Capacity 2 and age 1000 ms.
		final g tracker = new g(2, 1000L);
		final long start = SystemClock.elapsedRealtime();
		assertNull(tracker.a("a"));
		// "a" at the start, "b" at +300 and "c" at +600.
		ShadowSystemClock.advanceBy(Duration.ofMillis(300));
		assertNull(tracker.a("b"));
		ShadowSystemClock.advanceBy(Duration.ofMillis(300));
		// Full: nothing is older than 1000 ms, so the limit halves to 500 and "a" goes.
		assertNull(tracker.a("c"));
		// b is true only for a key still held, so a second removal is false.
		assertFalse(tracker.b("a"));
		assertTrue(tracker.b("b"));
		assertFalse(tracker.b("b"));
		// a returns the time "c" was stored: start + 600.
		assertEquals(Long.valueOf(start + 600), tracker.a("c"));
	}

	/** E's flags default to level f.b and a 600000 ms timeout; a system property overrides a flag. */
	@Test
	public void flagsHaveTheirDefaultsUnlessSet()
	{
		assertEquals(f.b, e.a.c());
		assertEquals(600000L, e.b.c());
		// The override is seen on the next read.
		System.setProperty(TIMEOUT, "1000");
		assertEquals(1000L, e.b.c());
	}
}
