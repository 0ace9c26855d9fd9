package app.station

/**
 * Train destinations (des_name) grouped by the branch a train takes after a junction station.
 * At a junction, the timetable rows whose destination is in the group of the next station's
 * branch are the trains that go on that way.
 */
object StationGroups {
    /** Line 2 at 성수, towards 용답 (Seongsu branch). */
    val seongsuBranch = arrayOf("신설동")
    /** Line 2 at 신도림, towards 도림천 (Sinjeong branch). */
    val sindorimBranch = arrayOf("까치산")
    /** Line 1 at 구로, towards 구일 (Gyeongin line). */
    val guroToGuil = arrayOf("인천", "동인천", "주안", "부평", "부천")
    /** Line 1 at 구로, towards 가산디지털단지, turning back before the 금천구청 junction. */
    val guroToGasan = arrayOf("금천구청")
    /** Line 1 at 금천구청, towards 광명. */
    val geumcheonToGwangmyeong = arrayOf("광명")
    /** Line 1 at 금천구청, towards 석수, turning back before the 병점 junction. */
    val geumcheonToSeoksu = arrayOf("안양", "금정", "의왕", "수원", "병점")
    /** Line 1 at 병점, towards 서동탄. */
    val byeongjeomToSeodongtan = arrayOf("서동탄")
    /** Line 1 at 병점, towards 세마. */
    val byeongjeomToSema = arrayOf("세마", "오산", "서정리", "평택", "천안", "신창")
    /** Line 5 at 강동, towards 길동. */
    val gangdongToGildong = arrayOf("상일동", "하남검단산")
    /** Line 5 at 강동, towards 둔촌동 (Macheon branch). */
    val gangdongToDunchondong = arrayOf("마천")
    /** Gyeongui-Jungang line at 가좌, towards 신촌. */
    val gajwaToSinchon = arrayOf("서울역")
    /** Gyeongui-Jungang line at 가좌, towards 홍대입구. */
    val gajwaToHongikUniv = arrayOf("용산", "청량리", "덕소", "양평", "용문", "지평")
    /** The stations where ITX trains stop, in order from 용산 to 춘천 (station names, 14 of them). */
    @JvmField
    val itxStationCodes = arrayOf("용산", "옥수", "왕십리", "청량리", "상봉", "퇴계원", "평내호평", "마석", "청평", "가평", "강촌", "김유정", "남춘천", "춘천")
}
