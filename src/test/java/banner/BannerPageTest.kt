/*
 * Seeds the backend with two banners for one page and reads them back through the banner page use
 * case. It checks that each banner's type string becomes an action type and that order and action
 * URL come through.
 */
package banner

import backend.BackendServer
import com.galvara.core.model.Result
import com.galvara.core.model.home.Banner
import com.galvara.core.model.home.BannerActionType
import com.galvara.core.model.home.BannerPage
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.ProgramTest

/** The home tab's banners: a page's banners with the action each one opens. */
class BannerPageTest : ProgramTest() {

    /**
     * Both banners name page 2 and carry order 1 and 2, the sequence the assertion expects.
     */
    private val server = BackendServer(JsonParser.parseString("""{"banners":[
        {"id":4,"order":1,"showOnPages":[2],"type":"external-auth","actionUrl":"https://athome.example/a","bannerImageUrl":"https://files.example/4.png"},
        {"id":9,"order":2,"showOnPages":[2],"type":"article","actionUrl":"https://wellness.example/n","bannerImageUrl":"https://files.example/9.png"}]}"""
    ).asJsonObject).start()
    private val koin = startProgram(server)

    @Test
    fun aPagesBannersComeWithTheActionTheirTypeNames() = runBlocking {
        val banners = koin.get<GetBannerPageUseCase>()(BannerPageParams(BannerPage.MEET_DOCTOR))

        // The use case's result data is untyped, so the cast to List<Banner> is unchecked.
        @Suppress("UNCHECKED_CAST")
        val shown = (banners as Result.Success).data as List<Banner>
        // 'external-auth' maps to IN_APP_URL_WITH_AUTH and 'article' to ARTICLE, with banner 4
        // ahead of 9.
        assertEquals(listOf(4 to BannerActionType.IN_APP_URL_WITH_AUTH, 9 to BannerActionType.ARTICLE), shown.map { it.id to it.type })
        // The action URL is passed through as the server sent it.
        assertEquals("https://athome.example/a", shown[0].actionUrl)
    }
}
