package contentserver

import app.env.ContentHost
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.InitBean
import com.renleria.puzzle.bean.JigsawBean
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The content-server stand-in, read through plain HTTP into the app's own Gson beans. */
class ContentServerTest {
    private lateinit var server: ContentServer
    private val gson = Gson()

    @Before fun start() { server = ContentServer.start().pointAppHere() }
    @After fun stop() { server.stop() }

    private fun open(url: String, range: String? = null): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply { range?.let { setRequestProperty("Range", it) } }

    private fun get(path: String): String = open(server.baseUrl() + path).run {
        assertEquals(path, 200, responseCode)
        inputStream.use { it.readBytes().decodeToString() }
    }

    private fun pictures(path: String): List<JigsawBean> =
        gson.fromJson(get(path), object : TypeToken<List<JigsawBean>>() {}.type)

    @Test
    fun initComesFromTheDataFolderAndTheAppSettingPointsHere() {
        assertEquals(server.baseUrl(), ContentHost.baseUrl)
        assertEquals(server.baseUrl(), ContentHost.debugBaseUrl)
        val init = gson.fromJson(get("init?appId=9&version=1.0.8&country=DE&af1="), InitBean::class.java)
        assertEquals(listOf("New", "For you", "Animals", "Landscapes"), init.categoryList!!.map { it.categoryName })
        assertEquals("DE", init.countries!!.contentCountry)
        assertTrue(init.bannerList!!.all { it.bannerImage!!.startsWith(server.baseUrl() + "images/") })
        val bannerCollection = gson.fromJson(init.bannerList!![1].detail, CollectionBean::class.java)
        assertEquals("c_warm" to 3, bannerCollection.uuid to bannerCollection.count)
        assertEquals(4, gson.fromJson(get("summary/list?appId=9"), JsonArray::class.java)[0]
            .asJsonObject.getAsJsonArray("levels_data").size())
    }

    @Test
    fun pictureListsPageNewestFirstAfterLastId() {
        // category 1 ("New") holds pictures 1, 3, 5 and 8
        val first = pictures("jigsaw/list?lastId=0&goodId=1&pageSize=3&lang=en")
        assertEquals(listOf(8L, 5L, 3L), first.map { it.id })
        val next = pictures("jigsaw/list?lastId=${first.last().id}&goodId=1&pageSize=3")
        assertEquals(listOf(1L), next.map { it.id })
        assertEquals(emptyList<Long>(), pictures("jigsaw/list?lastId=1&goodId=1&pageSize=3").map { it.id })
        assertEquals(8, pictures("jigsaw/list?lastId=0&goodId=0&pageSize=0").size) // 0 = default page
        assertEquals(listOf(7L, 2L, 1L), pictures("record/list?lastId=0&goodId=1&pageSize=20").map { it.id })
        assertEquals("New,Landscapes", first[2].categoryNames)
    }

    @Test
    fun aPictureByIdAndItsFileDownload() {
        val bean = gson.fromJson(get("jigsaw?appId=9&detailId=p_lake"), JigsawBean::class.java)
        assertEquals(3L, bean.id)
        assertTrue(bean.srcUrl!!.startsWith(server.baseUrl()))
        val image = open(bean.srcUrl!!).run { assertEquals(200, responseCode); inputStream.use { it.readBytes() } }
        assertEquals(1024, ImageIO.read(image.inputStream()).width)
        val head = open(bean.srcUrl!!, "bytes=0-7").run { assertEquals(206, responseCode); inputStream.use { it.readBytes() } }
        assertArrayEquals(image.copyOf(8), head)
        assertEquals(404, open(server.baseUrl() + "jigsaw?appId=9&detailId=nope").responseCode)
    }
}
