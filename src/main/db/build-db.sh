#!/bin/sh
# Rebuilds the prepopulated Room database asset from metro_database.sql.
# Needs the sqlite3 command-line shell, version 3.28 or later (window functions).
set -eu

here=$(cd "$(dirname "$0")" && pwd)
out="$(cd "$here/.." && pwd)/assets/db/metro_database.db"

mkdir -p "$(dirname "$out")"
rm -f "$out" "$out-journal"
sqlite3 -bail "$out" < "$here/metro_database.sql"

version=$(sqlite3 "$out" 'PRAGMA user_version;')
if [ "$version" != 97 ]; then
    echo "user_version is $version, expected 97" >&2
    exit 1
fi
echo "wrote $out"
sqlite3 "$out" "SELECT 'stations ' || count(*) FROM tb_station;
                SELECT 'timetable rows ' || count(*) FROM tb_station_time;"
