-- Prepopulated station database for Room (AppDatabase, version 97).
-- Build with ./build-db.sh, which writes ../assets/db/metro_database.db.
--
-- The fixture is a small part of the Seoul network (region 'Se'):
--   line 2  236 영등포구청 - 237 당산 - 238 합정 - 239 홍대입구 - 240 신촌
--   line 5  2512 김포공항 - 2517 화곡 - 2518 까치산 - 2523 영등포구청 - 2526 여의도
--   line 9  4102 김포공항 - 4104 신방화 - 4105 마곡나루 - 4113 당산 - 4117 노량진
--           - 4136 올림픽공원 - 4138 중앙보훈병원 (express trains skip 신방화)
--   chun    P201 춘천 - P202 남춘천 - P203 김유정 - P204 가평 - P205 퇴계원 - P206 상봉
--           - P207 청량리 - P208 용산, with ITX trains (no transfer to the other lines)
-- The lines meet at 당산 (2/9), 영등포구청 (2/5) and 김포공항 (5/9). Siblings at one
-- transfer station share the name, and division_name is always the station name.
--
-- Conventions the code relies on:
--   'U' runs towards the higher codes (236 -> 240, 2512 -> 2526, 4102 -> 4138),
--   'D' towards the lower ones. up_code/down_code are the names of the neighbours in those
--   directions (the screens look the neighbours up by name and region).
--   tb_runtime.time is in seconds (RouteFinder divides it by 60).
--   week: 1 weekday, 2 Saturday, 3 Sunday/holiday (DayTypeResolver).
--   Hours after midnight stay 24, 25 ... A train has a row at every station where it
--   departs; its terminal has no row (the stop list adds the terminal by des_name).
--   Line-9 express rows: express = 1, express_summary = '급행'; others 0 and ''.

BEGIN;

-- 1. Schema: the statements of AppDatabase_Impl's createAllTables, verbatim. -------------
CREATE TABLE IF NOT EXISTS `tb_station` (`code` TEXT NOT NULL, `line` TEXT NOT NULL, `ex_code` TEXT, `name` TEXT NOT NULL, `sub_name` TEXT, `division_name` TEXT, `en_name` TEXT, `zh_name` TEXT, `ja_name` TEXT, `latitude` REAL, `longitude` REAL, `tel_num` TEXT, `desc` TEXT, `up_code` TEXT, `down_code` TEXT, `platform` TEXT, `platform_type` TEXT, `falling_door` TEXT, `falling_door_type` TEXT, `toilet_position` TEXT, `toilet_position_type` TEXT, `crossing_possible` TEXT, `crossing_possible_type` TEXT, `address` TEXT, `roadAddress` TEXT, `exits` TEXT, `facilities` TEXT, `facilities_2` TEXT, `region` TEXT NOT NULL, PRIMARY KEY(`code`));
CREATE INDEX IF NOT EXISTS `index_tb_station_name` ON `tb_station` (`name`);
CREATE INDEX IF NOT EXISTS `index_tb_station_region` ON `tb_station` (`region`);
CREATE INDEX IF NOT EXISTS `index_tb_station_division_name` ON `tb_station` (`division_name`);
CREATE TABLE IF NOT EXISTS `tb_station_map` (`code` TEXT NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`code`, `type`));
CREATE TABLE IF NOT EXISTS `tb_station_time` (`time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `week` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `src_name` TEXT, `des_name` TEXT, `up_down` TEXT, `express` INTEGER NOT NULL, `train_no` TEXT, `region` TEXT NOT NULL, `express_summary` TEXT NOT NULL);
CREATE INDEX IF NOT EXISTS `index_tb_station_time_train_no_week_region` ON `tb_station_time` (`train_no`, `week`, `region`);
CREATE INDEX IF NOT EXISTS `index_tb_station_time_train_no_week_region_code` ON `tb_station_time` (`train_no`, `week`, `region`, `code`);
CREATE INDEX IF NOT EXISTS `index_tb_station_time_up_down_week_code` ON `tb_station_time` (`up_down`, `week`, `code`);
CREATE TABLE IF NOT EXISTS `tb_runtime` (`runtime_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_code` TEXT, `end_code` TEXT, `time` INTEGER, `up_down` TEXT, `region` TEXT NOT NULL);
CREATE INDEX IF NOT EXISTS `index_tb_runtime_start_code_end_code` ON `tb_runtime` (`start_code`, `end_code`);
CREATE INDEX IF NOT EXISTS `index_tb_runtime_region` ON `tb_runtime` (`region`);
CREATE TABLE IF NOT EXISTS `tb_realtime_station` (`realtime_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subway_id` TEXT, `statn_id` TEXT, `statn_nm` TEXT, `original_name` TEXT, `region` TEXT NOT NULL);
CREATE INDEX IF NOT EXISTS `index_tb_realtime_station_statn_id` ON `tb_realtime_station` (`statn_id`);
CREATE INDEX IF NOT EXISTS `index_tb_realtime_station_region` ON `tb_realtime_station` (`region`);
CREATE TABLE IF NOT EXISTS `tb_transfer_gate` (`t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `station_name` TEXT, `pre_line` TEXT, `pre_name` TEXT, `next_line` TEXT, `next_name` TEXT, `gate_data` TEXT, `walk_time` INTEGER NOT NULL, `region` TEXT NOT NULL);
CREATE INDEX IF NOT EXISTS `index_tb_transfer_gate_station_name_pre_line_pre_name_next_line_next_name` ON `tb_transfer_gate` (`station_name`, `pre_line`, `pre_name`, `next_line`, `next_name`);
CREATE INDEX IF NOT EXISTS `index_tb_transfer_gate_region` ON `tb_transfer_gate` (`region`);
CREATE TABLE IF NOT EXISTS `tb_get_off` (`code` TEXT NOT NULL, `line` TEXT NOT NULL, `name` TEXT NOT NULL, `up_door` TEXT, `down_door` TEXT, `region` TEXT NOT NULL, PRIMARY KEY(`code`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cda8763c9a0f256df56583b824fe13c');

-- 2. Network description (temporary tables, not part of the asset). ---------------------

-- Stops of each line in 'U' order. off_min: minutes from the first stop for an ordinary
-- train; express_off_min: the same for an express train, NULL where it does not stop.
CREATE TEMP TABLE line_stop (line TEXT, seq INTEGER, code TEXT, name TEXT,
                             off_min INTEGER, express_off_min INTEGER);
INSERT INTO line_stop VALUES
  ('2', 1, '236',  '영등포구청',    0, NULL),
  ('2', 2, '237',  '당산',          2, NULL),
  ('2', 3, '238',  '합정',          5, NULL),
  ('2', 4, '239',  '홍대입구',      7, NULL),
  ('2', 5, '240',  '신촌',          9, NULL),

  ('5', 1, '2512', '김포공항',      0, NULL),
  ('5', 2, '2517', '화곡',          4, NULL),
  ('5', 3, '2518', '까치산',        6, NULL),
  ('5', 4, '2523', '영등포구청',   11, NULL),
  ('5', 5, '2526', '여의도',       14, NULL),

  ('9', 1, '4102', '김포공항',      0,    0),
  ('9', 2, '4104', '신방화',        2, NULL),
  ('9', 3, '4105', '마곡나루',      4,    4),
  ('9', 4, '4113', '당산',         14,   12),
  ('9', 5, '4117', '노량진',       19,   17),
  ('9', 6, '4136', '올림픽공원',   34,   29),
  ('9', 7, '4138', '중앙보훈병원', 38,   33);

-- The Gyeongchun line, where the ITX trains run (see the ITX rows at the end), in 'U' order
-- from 춘천 towards 용산.
INSERT INTO line_stop VALUES
  ('chun', 1, 'P201', '춘천',    0, NULL),
  ('chun', 2, 'P202', '남춘천',  3, NULL),
  ('chun', 3, 'P203', '김유정',  9, NULL),
  ('chun', 4, 'P204', '가평',   26, NULL),
  ('chun', 5, 'P205', '퇴계원', 50, NULL),
  ('chun', 6, 'P206', '상봉',   60, NULL),
  ('chun', 7, 'P207', '청량리', 66, NULL),
  ('chun', 8, 'P208', '용산',   80, NULL);

-- One row per station name: shared by the transfer siblings.
-- x, y: point on the 2000 x 2000 map image (type 'NSE'; 'CSE' is shifted by +40, +40).
CREATE TEMP TABLE place (name TEXT, sub_name TEXT, en_name TEXT, zh_name TEXT, ja_name TEXT,
                         latitude REAL, longitude REAL, x INTEGER, y INTEGER,
                         address TEXT, road_address TEXT, exits TEXT,
                         facilities TEXT, facilities_2 TEXT);
INSERT INTO place VALUES
  ('신촌', NULL, 'Sinchon', '新村', '新村', 37.555134, 126.936893, 900, 300,
   '서울특별시 마포구 노고산동 31-10', '서울특별시 마포구 신촌로 지하 90',
   '1번 연세로, 2번 신촌오거리, 3번 현대백화점, 4번 서강대학교',
   '자전거보관소,물품보관소', '엘리베이터,에스컬레이터'),
  ('홍대입구', NULL, 'Hongik Univ.', '弘大入口', '弘大入口', 37.557192, 126.924863, 900, 500,
   '서울특별시 마포구 동교동 165', '서울특별시 마포구 양화로 지하 160',
   '1번 서교동, 7번 연남동, 8번 홍익대학교, 9번 홍대 걷고싶은거리',
   '관광안내소,물품보관소,유실물센터,장애인편의시설', '엘리베이터,에스컬레이터,휠체어리프트'),
  ('합정', NULL, 'Hapjeong', '合井', '合井', 37.549463, 126.913739, 900, 750,
   '서울특별시 마포구 합정동 411-8', '서울특별시 마포구 양화로 지하 55',
   '1번 망원동, 5번 양화진, 7번 상수동, 8번 당인리',
   '자전거보관소,장애인편의시설', '엘리베이터'),
  ('당산', NULL, 'Dangsan', '堂山', '堂山', 37.534946, 126.902767, 900, 1000,
   '서울특별시 영등포구 당산동6가 340-1', '서울특별시 영등포구 양평로 지하 45',
   '1번 당산동 주민센터, 4번 당산공원, 13번 한강공원',
   '수유방,장애인편의시설,무인민원발급', '엘리베이터,에스컬레이터,환승통로'),
  ('영등포구청', NULL, 'Yeongdeungpo-gu Office', '永登浦区厅', '永登浦区庁',
   37.525706, 126.896251, 900, 1300,
   '서울특별시 영등포구 당산동3가 385-1', '서울특별시 영등포구 당산로 지하 121',
   '1번 영등포구청, 2번 영등포세무서, 5번 당산초등학교',
   '장애인편의시설,물품보관소', '엘리베이터,에스컬레이터'),
  ('김포공항', NULL, 'Gimpo Int''l Airport', '金浦机场', '金浦空港',
   37.562360, 126.801868, 200, 1000,
   '서울특별시 강서구 방화동 886', '서울특별시 강서구 하늘길 지하 77',
   '1번 국내선, 3번 국제선, 4번 롯데몰',
   '환승주차장,관광안내소,수유방,장애인편의시설,물품보관소', '엘리베이터,에스컬레이터,무빙워크'),
  ('화곡', NULL, 'Hwagok', '禾谷', '禾谷', 37.541513, 126.840461, 300, 1300,
   '서울특별시 강서구 화곡동 1034', '서울특별시 강서구 화곡로 지하 168',
   '1번 화곡본동시장, 4번 강서구청', '무인민원발급', '엘리베이터'),
  ('까치산', NULL, 'Kkachisan', '喜鹊山', 'カチサン', 37.531768, 126.846683, 600, 1300,
   '서울특별시 강서구 화곡동 1009', '서울특별시 강서구 강서로 지하 54',
   '1번 까치산시장, 3번 신월동', '자전거보관소', '엘리베이터,에스컬레이터'),
  ('여의도', NULL, 'Yeouido', '汝矣岛', '汝矣島', 37.521624, 126.924191, 1200, 1300,
   '서울특별시 영등포구 여의도동 43-3', '서울특별시 영등포구 여의나루로 지하 40',
   '1번 여의도공원, 3번 증권거래소, 5번 IFC몰',
   '유실물센터,장애인편의시설', '엘리베이터,에스컬레이터'),
  ('신방화', NULL, 'Sinbanghwa', '新傍花', '新傍花', 37.567532, 126.816971, 400, 1000,
   '서울특별시 강서구 방화동 827-2', '서울특별시 강서구 양천로 지하 240',
   '1번 방화동, 2번 마곡지구', '자전거보관소', '엘리베이터'),
  ('마곡나루', NULL, 'Magongnaru', '麻谷渡口', '麻谷ナル', 37.566778, 126.827263, 600, 1000,
   '서울특별시 강서구 마곡동 763', '서울특별시 강서구 마곡중앙5로 지하 2',
   '1번 서울식물원, 3번 마곡나루 광장', '환승주차장,장애인편의시설', '엘리베이터,에스컬레이터'),
  ('노량진', NULL, 'Noryangjin', '鹭梁津', '鷺梁津', 37.513534, 126.942611, 1200, 1000,
   '서울특별시 동작구 노량진동 13-8', '서울특별시 동작구 노량진로 지하 151',
   '1번 노량진수산시장, 3번 학원가, 6번 사육신공원', '수유방,물품보관소', '엘리베이터,에스컬레이터'),
  ('올림픽공원', '한국체대', 'Olympic Park', '奥林匹克公园', 'オリンピック公園',
   37.516078, 127.130848, 1550, 1000,
   '서울특별시 송파구 방이동 88-3', '서울특별시 송파구 양재대로 지하 1233',
   '1번 한국체육대학교, 3번 올림픽공원', '관광안내소,자전거보관소,장애인편의시설',
   '엘리베이터,에스컬레이터'),
  ('중앙보훈병원', NULL, 'VHS Medical Center', '中央报勋医院', '中央報勲病院',
   37.528105, 127.148192, 1800, 1000,
   '서울특별시 강동구 둔촌동 6-2', '서울특별시 강동구 진황도로 지하 185',
   '1번 중앙보훈병원, 3번 둔촌동', '장애인편의시설,환승주차장', '엘리베이터');
INSERT INTO place VALUES
  ('춘천', NULL, 'Chuncheon', '春川', '春川', 37.884765, 127.716811, 1900, 150,
   '강원특별자치도 춘천시 근화동 472-1', '강원특별자치도 춘천시 공지로 591',
   '1번 춘천역 광장', '관광안내소,물품보관소', '엘리베이터'),
  ('남춘천', NULL, 'Namchuncheon', '南春川', '南春川', 37.864014, 127.723945, 1780, 150,
   '강원특별자치도 춘천시 온의동 23', '강원특별자치도 춘천시 영서로 2114',
   '1번 온의동', '자전거보관소', '엘리베이터'),
  ('김유정', NULL, 'Gimyujeong', '金裕贞', '金裕貞', 37.818503, 127.714347, 1660, 150,
   '강원특별자치도 춘천시 신동면 증리 460', '강원특별자치도 춘천시 신동면 김유정로 1385',
   '1번 김유정문학촌', '관광안내소', '엘리베이터'),
  ('가평', NULL, 'Gapyeong', '加平', '加平', 37.814536, 127.510739, 1540, 150,
   '경기도 가평군 가평읍 달전리 415', '경기도 가평군 가평읍 문화로 100',
   '1번 남이섬 방면', '관광안내소,자전거보관소', '엘리베이터,에스컬레이터'),
  ('퇴계원', NULL, 'Toegyewon', '退溪院', '退渓院', 37.648193, 127.143600, 1420, 150,
   '경기도 남양주시 퇴계원읍 퇴계원리 175', '경기도 남양주시 퇴계원읍 퇴계원로 40',
   '1번 퇴계원읍사무소', '자전거보관소', '엘리베이터'),
  ('상봉', NULL, 'Sangbong', '上凤', '上鳳', 37.596678, 127.085224, 1300, 150,
   '서울특별시 중랑구 상봉동 115', '서울특별시 중랑구 망우로 297',
   '1번 상봉터미널, 3번 코스트코', '장애인편의시설', '엘리베이터,에스컬레이터'),
  ('청량리', NULL, 'Cheongnyangni', '清凉里', '清涼里', 37.580178, 127.046835, 1180, 150,
   '서울특별시 동대문구 전농동 588-1', '서울특별시 동대문구 왕산로 214',
   '1번 청량리시장, 4번 경동시장', '관광안내소,유실물센터,장애인편의시설', '엘리베이터,에스컬레이터'),
  ('용산', NULL, 'Yongsan', '龙山', '龍山', 37.529849, 126.964561, 1060, 150,
   '서울특별시 용산구 한강로3가 40-999', '서울특별시 용산구 한강대로23길 55',
   '1번 용산전자상가, 3번 아이파크몰', '관광안내소,물품보관소,장애인편의시설', '엘리베이터,에스컬레이터');

-- One row per station code: what differs between the lines of one station.
-- toilet_position_type '1' and '4' mean inside the fare gates (the toilet filter reads them).
CREATE TEMP TABLE station_detail (code TEXT, ex_code TEXT, tel_num TEXT,
                                  platform TEXT, platform_type TEXT,
                                  falling_door TEXT, falling_door_type TEXT,
                                  toilet_position TEXT, toilet_position_type TEXT,
                                  crossing_possible TEXT, crossing_possible_type TEXT);
INSERT INTO station_detail VALUES
  ('236',  '236', '02-6110-2361', '섬식', '1', '왼쪽',   'L', '개찰구 밖 (대합실)', '2', '가능',   'Y'),
  ('237',  '237', '02-6110-2371', '상대식', '2', '오른쪽', 'R', '개찰구 안 (대합실)', '1', '불가능', 'N'),
  ('238',  '238', '02-6110-2381', '섬식', '1', '왼쪽',   'L', '개찰구 밖 (대합실)', '2', '가능',   'Y'),
  ('239',  '239', '02-6110-2391', '섬식', '1', '왼쪽',   'L', '개찰구 안 (대합실)', '1', '가능',   'Y'),
  ('240',  '240', '02-6110-2401', '섬식', '1', '왼쪽',   'L', '개찰구 밖 (대합실)', '2', '가능',   'Y'),
  ('2512', '512', '02-6311-5121', '섬식', '1', '왼쪽',   'L', '개찰구 안 (대합실)', '1', '가능',   'Y'),
  ('2517', '517', '02-6311-5171', '섬식', '1', '왼쪽',   'L', '개찰구 밖 (대합실)', '2', '가능',   'Y'),
  ('2518', '518', '02-6311-5181', '상대식', '2', '오른쪽', 'R', '개찰구 밖 (대합실)', '2', '불가능', 'N'),
  ('2523', '523', '02-6311-5231', '섬식', '1', '왼쪽',   'L', '개찰구 밖 (대합실)', '2', '가능',   'Y'),
  ('2526', '526', '02-6311-5261', '섬식', '1', '왼쪽',   'L', '승강장 (개찰구 안)', '4', '가능',   'Y'),
  ('4102', '902', '02-2656-0902', '섬식', '1', '왼쪽',   'L', '개찰구 밖 (대합실)', '2', '가능',   'Y'),
  ('4104', '904', '02-2656-0904', '상대식', '2', '오른쪽', 'R', '개찰구 밖 (대합실)', '2', '불가능', 'N'),
  ('4105', '905', '02-2656-0905', '섬식', '1', '왼쪽',   'L', '개찰구 밖 (대합실)', '2', '가능',   'Y'),
  ('4113', '913', '02-2656-0913', '섬식', '1', '왼쪽',   'L', '개찰구 밖 (대합실)', '2', '가능',   'Y'),
  ('4117', '917', '02-2656-0917', '섬식', '1', '왼쪽',   'L', '승강장 (개찰구 안)', '4', '가능',   'Y'),
  ('4136', '936', '02-2656-0936', '섬식', '1', '왼쪽',   'L', '개찰구 밖 (대합실)', '2', '가능',   'Y'),
  ('4138', '938', '02-2656-0938', '섬식', '1', '왼쪽',   'L', '개찰구 안 (대합실)', '1', '가능',   'Y');
INSERT INTO station_detail VALUES
  ('P201', 'P142', '033-1544-7788', '섬식', '1', '왼쪽', 'L', '개찰구 밖 (대합실)', '2', '가능', 'Y'),
  ('P202', 'P141', '033-1544-7788', '섬식', '1', '왼쪽', 'L', '개찰구 밖 (대합실)', '2', '가능', 'Y'),
  ('P203', 'P140', '033-1544-7788', '상대식', '2', '오른쪽', 'R', '개찰구 밖 (대합실)', '2', '불가능', 'N'),
  ('P204', 'P137', '031-1544-7788', '섬식', '1', '왼쪽', 'L', '개찰구 밖 (대합실)', '2', '가능', 'Y'),
  ('P205', 'P123', '031-1544-7788', '섬식', '1', '왼쪽', 'L', '개찰구 밖 (대합실)', '2', '가능', 'Y'),
  ('P206', 'P117', '02-1544-7788', '섬식', '1', '왼쪽', 'L', '개찰구 안 (대합실)', '1', '가능', 'Y'),
  ('P207', 'K117', '02-1544-7788', '섬식', '1', '왼쪽', 'L', '개찰구 밖 (대합실)', '2', '가능', 'Y'),
  ('P208', 'K110', '02-1544-7788', '섬식', '1', '왼쪽', 'L', '개찰구 밖 (대합실)', '2', '가능', 'Y');

-- Departures from the first stop of each direction, in minutes after midnight of the
-- service day (24*60 and more is after midnight). Headway in minutes.
CREATE TEMP TABLE service (line TEXT, up_down TEXT, express INTEGER, week INTEGER,
                           first_min INTEGER, last_min INTEGER, headway INTEGER);
-- Ordinary trains: every 10 minutes on weekdays, 12 on Saturdays, 15 on Sundays.
INSERT INTO service
WITH base(line, up_down, first_min, last_min) AS (VALUES
       ('2', 'U', 5*60+30, 24*60+30),
       ('2', 'D', 5*60+33, 24*60+33),
       ('5', 'U', 5*60+35, 24*60+25),
       ('5', 'D', 5*60+31, 24*60+31),
       ('9', 'U', 5*60+30, 24*60+40),
       ('9', 'D', 5*60+32, 24*60+32)),
     day(week, headway) AS (VALUES (1, 10), (2, 12), (3, 15))
SELECT line, up_down, 0, week, first_min, last_min, headway FROM base, day;
-- Line-9 express trains.
INSERT INTO service VALUES
  ('9', 'U', 1, 1, 6*60+5, 22*60+5, 20),
  ('9', 'D', 1, 1, 6*60+7, 22*60+7, 20),
  ('9', 'U', 1, 2, 6*60+35, 21*60+35, 30),
  ('9', 'D', 1, 2, 6*60+37, 21*60+37, 30),
  ('9', 'U', 1, 3, 6*60+35, 21*60+35, 30),
  ('9', 'D', 1, 3, 6*60+37, 21*60+37, 30);
-- Gyeongchun line trains: every 20 minutes on weekdays, 30 on Saturdays and Sundays.
INSERT INTO service VALUES
  ('chun', 'U', 0, 1, 5*60+10, 23*60+10, 20),
  ('chun', 'D', 0, 1, 5*60+20, 23*60+20, 20),
  ('chun', 'U', 0, 2, 5*60+10, 22*60+40, 30),
  ('chun', 'D', 0, 2, 5*60+20, 22*60+50, 30),
  ('chun', 'U', 0, 3, 5*60+10, 22*60+40, 30),
  ('chun', 'D', 0, 3, 5*60+20, 22*60+50, 30);

-- 3. Asset tables. ---------------------------------------------------------------------

INSERT INTO tb_station (code, line, ex_code, name, sub_name, division_name,
                        en_name, zh_name, ja_name, latitude, longitude, tel_num, `desc`,
                        up_code, down_code, platform, platform_type, falling_door,
                        falling_door_type, toilet_position, toilet_position_type,
                        crossing_possible, crossing_possible_type, address, roadAddress,
                        exits, facilities, facilities_2, region)
SELECT s.code, s.line, d.ex_code, s.name, p.sub_name, s.name,
       p.en_name, p.zh_name, p.ja_name, p.latitude, p.longitude, d.tel_num, p.en_name,
       lead(s.name) OVER w, lag(s.name) OVER w, d.platform, d.platform_type, d.falling_door,
       d.falling_door_type, d.toilet_position, d.toilet_position_type,
       d.crossing_possible, d.crossing_possible_type, p.address, p.road_address,
       p.exits, p.facilities, p.facilities_2, 'Se'
FROM line_stop s
JOIN place p ON p.name = s.name
JOIN station_detail d ON d.code = s.code
WINDOW w AS (PARTITION BY s.line ORDER BY s.seq)
ORDER BY s.line, s.seq;

-- Map points: 'NSE' is the Korean map, 'CSE' the English one (MetroLineUtils.getRegionCode).
INSERT INTO tb_station_map (code, x, y, type)
SELECT s.code, p.x, p.y, 'NSE' FROM line_stop s JOIN place p ON p.name = s.name;
INSERT INTO tb_station_map (code, x, y, type)
SELECT s.code, p.x + 40, p.y + 40, 'CSE' FROM line_stop s JOIN place p ON p.name = s.name;

-- Running time in seconds between neighbouring stops of ordinary trains, both directions.
INSERT INTO tb_runtime (start_code, end_code, time, up_down, region)
SELECT code, next_code, (next_off - off_min) * 60, 'U', 'Se'
FROM (SELECT code, off_min, lead(code) OVER w AS next_code, lead(off_min) OVER w AS next_off
      FROM line_stop WINDOW w AS (PARTITION BY line ORDER BY seq))
WHERE next_code IS NOT NULL
UNION ALL
SELECT next_code, code, (next_off - off_min) * 60, 'D', 'Se'
FROM (SELECT code, off_min, lead(code) OVER w AS next_code, lead(off_min) OVER w AS next_off
      FROM line_stop WINDOW w AS (PARTITION BY line ORDER BY seq))
WHERE next_code IS NOT NULL;

-- Walking transfers. pre_* is the stop before the transfer station on the arriving line,
-- next_* the stop after it on the leaving line. gate_data is the door to board at
-- ('-' = any door); walk_time in minutes.
INSERT INTO tb_transfer_gate (station_name, pre_line, pre_name, next_line, next_name,
                              gate_data, walk_time, region) VALUES
  ('당산', '2', '합정',       '9', '노량진',     '4-3, 7-2', 4, 'Se'),
  ('당산', '2', '합정',       '9', '마곡나루',   '4-3',      4, 'Se'),
  ('당산', '2', '영등포구청', '9', '노량진',     '6-1',      3, 'Se'),
  ('당산', '2', '영등포구청', '9', '마곡나루',   '6-1, 9-4', 3, 'Se'),
  ('당산', '9', '마곡나루',   '2', '합정',       '2-4',      5, 'Se'),
  ('당산', '9', '마곡나루',   '2', '영등포구청', '2-4',      5, 'Se'),
  ('당산', '9', '노량진',     '2', '합정',       '3-1',      4, 'Se'),
  ('당산', '9', '노량진',     '2', '영등포구청', '3-1',      4, 'Se'),
  ('영등포구청', '2', '당산',   '5', '까치산', '8-2', 3, 'Se'),
  ('영등포구청', '2', '당산',   '5', '여의도', '8-2', 3, 'Se'),
  ('영등포구청', '5', '까치산', '2', '당산',   '5-3', 3, 'Se'),
  ('영등포구청', '5', '여의도', '2', '당산',   '5-3', 3, 'Se'),
  ('김포공항', '5', '화곡',   '9', '신방화', '-',   6, 'Se'),
  ('김포공항', '9', '신방화', '5', '화곡',   '1-1', 6, 'Se');

-- Best door to get off at, by direction of arrival.
INSERT INTO tb_get_off (code, line, name, up_door, down_door, region) VALUES
  ('236',  '2', '영등포구청',   '7-1', '4-2', 'Se'),
  ('240',  '2', '신촌',         '3-2', '8-3', 'Se'),
  ('2526', '5', '여의도',       '4-1', '7-3', 'Se'),
  ('4117', '9', '노량진',       '1-1', '4-4', 'Se'),
  ('4138', '9', '중앙보훈병원', '2-2', '3-3', 'Se');

-- Names and ids of the Seoul realtime API: subway_id 100<line>,
-- statn_id <subway_id>000<station number>. statn_nm is the API name, original_name ours.
INSERT INTO tb_realtime_station (subway_id, statn_id, statn_nm, original_name, region)
SELECT '100' || s.line, '100' || s.line || '000' || d.ex_code, s.name, s.name, 'Se'
FROM line_stop s JOIN station_detail d ON d.code = s.code
ORDER BY s.line, s.seq;

-- Timetable. Each service row gives runs n = 1, 2, ... departing every headway minutes.
-- A run stops at each station at departure + offset ('D' counts from the other end).
-- train_no = <line><1 for U, 2 for D><run number, +500 for express>, e.g. '21001'.
INSERT INTO tb_station_time (code, week, hour, minute, src_name, des_name, up_down,
                             express, train_no, region, express_summary)
WITH RECURSIVE
  run(line, up_down, express, week, n, dep, last_min, headway) AS (
    SELECT line, up_down, express, week, 1, first_min, last_min, headway FROM service
    UNION ALL
    SELECT line, up_down, express, week, n + 1, dep + headway, last_min, headway
    FROM run WHERE dep + headway <= last_min
  ),
  ends(line, first_name, last_name, total, express_total) AS (
    SELECT line,
           (SELECT name FROM line_stop f WHERE f.line = l.line ORDER BY seq ASC LIMIT 1),
           (SELECT name FROM line_stop f WHERE f.line = l.line ORDER BY seq DESC LIMIT 1),
           max(off_min), max(express_off_min)
    FROM line_stop l GROUP BY line
  ),
  stop(line, up_down, express, week, n, dep, seq, code, off, total, src_name, des_name) AS (
    SELECT r.line, r.up_down, r.express, r.week, r.n, r.dep, s.seq, s.code,
           CASE r.express WHEN 1 THEN s.express_off_min ELSE s.off_min END,
           CASE r.express WHEN 1 THEN e.express_total ELSE e.total END,
           CASE r.up_down WHEN 'U' THEN e.first_name ELSE e.last_name END,
           CASE r.up_down WHEN 'U' THEN e.last_name ELSE e.first_name END
    FROM run r JOIN line_stop s ON s.line = r.line JOIN ends e ON e.line = r.line
  ),
  timed AS (
    SELECT *, dep + CASE up_down WHEN 'U' THEN off ELSE total - off END AS t
    FROM stop
    WHERE off IS NOT NULL
      AND CASE up_down WHEN 'U' THEN off < total ELSE off > 0 END
  )
SELECT code, week, t / 60, t % 60, src_name, des_name, up_down, express,
       line || CASE up_down WHEN 'U' THEN '1' ELSE '2' END || printf('%03d', n + 500 * express),
       'Se', CASE express WHEN 1 THEN '급행' ELSE '' END
FROM timed
ORDER BY week, line, up_down, express, dep, t;

-- ITX trains between 용산 and 춘천. Their rows carry the station NAME in code (the ITX
-- timetable asks by the name) and express_summary 'ITX'; a train has a row at every stop, its
-- terminal included (the stop list adds no terminal row for ITX trains). 'D' runs towards 춘천.
-- train_no = ITX<2 for D, 1 for U><run number>, e.g. 'ITX201'.
CREATE TEMP TABLE itx_stop (seq INTEGER, name TEXT, off_min INTEGER);
INSERT INTO itx_stop VALUES
  (1, '용산',    0),
  (2, '청량리', 14),
  (3, '상봉',   20),
  (4, '퇴계원', 29),
  (5, '가평',   52),
  (6, '남춘천', 70),
  (7, '춘천',   74);
CREATE TEMP TABLE itx_service (up_down TEXT, week INTEGER, first_min INTEGER, last_min INTEGER,
                               headway INTEGER);
INSERT INTO itx_service VALUES
  ('D', 1, 6*60, 22*60, 60),   ('U', 1, 6*60+30, 22*60+30, 60),
  ('D', 2, 7*60, 21*60, 120),  ('U', 2, 7*60+30, 21*60+30, 120),
  ('D', 3, 7*60, 21*60, 120),  ('U', 3, 7*60+30, 21*60+30, 120);
INSERT INTO tb_station_time (code, week, hour, minute, src_name, des_name, up_down,
                             express, train_no, region, express_summary)
WITH RECURSIVE
  run(up_down, week, n, dep, last_min, headway) AS (
    SELECT up_down, week, 1, first_min, last_min, headway FROM itx_service
    UNION ALL
    SELECT up_down, week, n + 1, dep + headway, last_min, headway
    FROM run WHERE dep + headway <= last_min
  ),
  timed AS (
    SELECT r.up_down, r.week, r.n, s.name,
           r.dep + CASE r.up_down WHEN 'D' THEN s.off_min
                   ELSE (SELECT max(off_min) FROM itx_stop) - s.off_min END AS t
    FROM run r, itx_stop s
  )
SELECT name, week, t / 60, t % 60,
       CASE up_down WHEN 'D' THEN '용산' ELSE '춘천' END,
       CASE up_down WHEN 'D' THEN '춘천' ELSE '용산' END,
       up_down, 1,
       'ITX' || CASE up_down WHEN 'D' THEN '2' ELSE '1' END || printf('%02d', n), 'Se', 'ITX'
FROM timed
ORDER BY week, up_down, n, t;

COMMIT;

PRAGMA user_version = 97;
VACUUM;
