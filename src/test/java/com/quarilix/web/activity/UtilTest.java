/*
 * Checks Util's text and time helpers without any SDK setup.
 */
package com.quarilix.web.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void serverTimeThatCannotBeReadCountsAsNow() {
		long now = System.currentTimeMillis();
		// A time string that cannot be read falls back to the current time; the 60 s tolerance
		// absorbs test delay.
		assertTrue(Math.abs(Util.string2long("") - now) < 60000);
	}

	@Test
	public void textRulesTakeWholeLinksAndPathsAndGoodNames() {
		assertEquals("http://a.example/b/c.aspx?d=1", Util.getUrlsByStr("见 http://a.example/b/c.aspx?d=1 吧"));
		// The host and port are replaced by the new host, while path and query stay.
		assertEquals("http://new.example/Pay/google_Pay/a.ashx?x=1",
				Util.converPathByDNS("http://old.example:8911/Pay/google_Pay/a.ashx?x=1", "new.example"));
		// A name of letters followed by digits and letters is accepted.
		assertTrue(Util.checkUname("player2024abc"));
	}
}
