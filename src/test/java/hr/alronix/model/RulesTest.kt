/*
 * Plain JUnit checks, with no Robolectric, of the pure rules the app applies to update links,
 * filter counts, user roles, push proofs, update offers and event bitmasks. Each test feeds fixed
 * inputs and compares the results.
 */
package hr.alronix.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest {
    /**
     * An https link under the downloads path of the expected host, shared by two tests.
     */
    private val trusted = "https://board.example/downloads/eoglasna-2.0.3.apk"

    @Test
    fun trustedUpdateAcceptsOnlyTheAppsDownloads() {
        assertTrue(AppLinks.trustedUpdate(trusted))
        // Each refused link differs from the trusted one in one part: host, explicit port, user
        // info, path or scheme. Null is refused too.
        assertFalse(AppLinks.trustedUpdate("https://other.example/downloads/eoglasna.apk"))
        assertFalse(AppLinks.trustedUpdate("https://board.example:8443/downloads/eoglasna.apk"))
        assertFalse(AppLinks.trustedUpdate("https://user@board.example/downloads/eoglasna.apk"))
        assertFalse(AppLinks.trustedUpdate("https://board.example/files/eoglasna.apk"))
        assertFalse(AppLinks.trustedUpdate("http://board.example/downloads/eoglasna.apk"))
        assertFalse(AppLinks.trustedUpdate(null))
    }

    @Test
    fun activeCountCountsADateRangeOnceAndAnOtherSort() {
        assertEquals(0, SearchFilters().activeCount)
        // A query plus a from/to pair counts 2, because the range counts once. OIB, type and a
        // non-default sort count one each.
        assertEquals(2, SearchFilters(query = "stečaj", dateFrom = "2026-01-01", dateTo = "2026-02-01").activeCount)
        assertEquals(3, SearchFilters(oib = "12345678901", type = "1", sort = "oldest").activeCount)
    }

    @Test
    fun usersReadFromJsonGetTheirRoleAndPro() {
        // Built with Gson from snake_case JSON, as a server reply would be, so the field mapping
        // is checked along with the derived role and Pro.
        fun user(paid: Boolean, admin: Boolean) = Gson().fromJson(
            """{"id":1,"email":"a@b.hr","is_paid":$paid,"is_admin":$admin,"is_org_owner":false}""", User::class.java,
        )
        assertEquals("Besplatni račun", user(false, false).roleLabel)
        assertFalse(user(false, false).canUsePro)
        assertEquals("Pro", user(true, false).roleLabel)
        assertTrue(user(true, false).canUsePro)
        // An admin gets the admin label even when also paid, and admin alone grants Pro.
        assertEquals("Administrator", user(true, true).roleLabel)
        assertTrue(user(false, true).canUsePro)
    }

    @Test
    fun pushProofMustBeTheSessionsLowercaseHash() {
        // sha256("token")
        val proof = "3c469e9d6c5875d37a43f353d4f88e61fcf812c66eee3457465a40b0da4153e0"
        // Matching is case-sensitive. A different token, a null token or an empty proof never
        // binds.
        assertTrue(PushSupport.boundToSession("token", proof))
        assertFalse(PushSupport.boundToSession("token", proof.uppercase()))
        assertFalse(PushSupport.boundToSession("other", proof))
        assertFalse(PushSupport.boundToSession(null, proof))
        assertFalse(PushSupport.boundToSession("token", ""))
    }

    @Test
    fun updateIsOfferedOnlyWhenNewerAndTrusted() {
        val config = AppConfig(true, 2, 20, 23, "", "", "", "", updateUrl = trusted)
        // An update is offered for build 22 but not for 23. It is also refused for a link outside
        // the trusted downloads, or with no config.
        assertTrue(offersUpdate(config, 22))
        assertFalse(offersUpdate(config, 23))
        assertFalse(offersUpdate(config.copy(updateUrl = "https://evil.example/downloads/x.apk"), 22))
        assertFalse(offersUpdate(null, 22))
    }

    @Test
    fun eventSelectionNamesEverySetBit() {
        // 0 has no bits set and names everything. 5 is binary 101, so two names are joined by " ·
        // ". 16 is a single bit with a single name.
        assertEquals("Sve objave", noticeEventSelection(0))
        assertEquals("Prijedlog za stečaj / predstečaj · Prijedlog za brisanje društva", noticeEventSelection(5))
        assertEquals("Ovrhe — sva pismena", noticeEventSelection(16))
    }
}
