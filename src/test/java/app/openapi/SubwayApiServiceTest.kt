/*
 * Robolectric tests that call SubwayApiService and WeatherApiService over real Retrofit and OkHttp
 * clients. The requests go to a local server that runs for each test. startServer puts the
 * server's address in the metro.api.url system property before any service exists, and stopServer
 * stops the server and clears the property. The api helper builds every client with its base URL
 * passed through ApiBaseUrl.of. Each call's result is unwrapped from ApiResult, which is either
 * Success or Failure.
 */
package app.openapi

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dormeno.metro.standin.ApiStandInServer
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** The open API services against the local stand-in server, wired as SingletonComponentImpl wires them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubwayApiServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        // start(0) returns the port the server listens on, which goes into the URL. The trailing
        // slash is needed because Retrofit rejects a base URL that does not end in one.
        System.setProperty("metro.api.url", "http://127.0.0.1:${ApiStandInServer.start(0)}/")
    }

    @After
    fun stopServer() {
        ApiStandInServer.stop()
        System.clearProperty("metro.api.url")
    }

    /**
     * A new Retrofit and OkHttpClient on every call, with the converter the service's interface
     * needs.
     */
    private fun <T> api(baseUrl: String, converter: Converter.Factory, type: Class<T>): T =
        Retrofit.Builder().baseUrl(ApiBaseUrl.of(baseUrl)).addConverterFactory(converter).client(OkHttpClient()).build().create(type)

    /**
     * The field is lazy, so the service is built on first use inside a test, after startServer has
     * set the property, rather than when the test object is constructed.
     */
    private val subway by lazy { SubwayApiService(app, api("http://swopenAPI.seoul.go.kr", GsonConverterFactory.create(Gson()), SeoulSubwayApi::class.java)) }

    @Test
    fun arrivalsAtAStationComeNearestFirstPerLineAndDirection() {
        // The cast makes a Failure fail the test with a ClassCastException.
        val arrivals = (runBlocking { subway.getRealtimeArrivalData("당산") } as ApiResult.Success).data.arrivals
        // 당산 is on lines 2 and 9: every train still heading for it, by arrival code
        assertEquals(listOf("3", "4", "5", "99", "99", "99", "99"), arrivals.map { it.arvlCd })
        val line2 = arrivals.filter { it.subwayId == "1002" }
        assertEquals(listOf("21001"), line2.filter { it.direction == "내선" }.map { it.trainNo })
        assertEquals(setOf("22001", "22002"), line2.filter { it.direction == "외선" }.map { it.trainNo }.toSet())
        assertTrue(line2.all { it.stationId == "1002000237" })
        assertEquals(listOf("92002", "91501"), arrivals.filter { it.subwayId == "1009" && it.arvlCd != "99" }.map { it.trainNo })

        val unknown = runBlocking { subway.getRealtimeArrivalData("없는역") }
        // An unknown station gives a Success with no arrivals, not a Failure.
        assertTrue(unknown is ApiResult.Success && unknown.data.arrivals.isEmpty())
    }

    @Test
    fun positionsOfALine() {
        val positions = (runBlocking { subway.getRealtimePosition("9호선") } as ApiResult.Success).data.result
        assertEquals(listOf("91001", "91501", "92001", "92002"), positions.map { it.trainNo })
        assertEquals(listOf("신방화", "마곡나루", "올림픽공원", "노량진"), positions.map { it.statnNm })
        // The three lists share one order, so train 91001 is at 신방화 with updnLine 1.
        assertEquals(listOf("1", "1", "0", "0"), positions.map { it.updnLine })
    }

    @Test
    fun weatherSituationOfAForecastStation() {
        // ScalarsConverterFactory hands the service the response body as a plain string.
        val weather = WeatherApiService(app, api("http://apis.data.go.kr", ScalarsConverterFactory.create(), DataPortalOpenApi::class.java))
        val situation = runBlocking { weather.getWthrSituation("108") }
        assertTrue((situation as ApiResult.Success).data.wfSv1.startsWith("○ (종합)"))
        // An unknown forecast station gives a Failure, unlike an unknown subway station.
        assertTrue(runBlocking { weather.getWthrSituation("999") } is ApiResult.Failure)
    }
}
