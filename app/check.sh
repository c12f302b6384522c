#!/usr/bin/env bash
# Quick compile check without Maven, safe to run beside other builds: aapt and javac into a temporary
# folder, over the sources the build takes (../src/main/java less excluded/*.txt, ../stubs/android/java).
# Needs one earlier `mvn -B compile` at the root (for target/classpath.txt and the unpacked AARs).
# Usage: app/check.sh [grep pattern for the error lines to show]
set -uo pipefail
here=$(readlink -f "$(dirname "$0")")
root=$(readlink -f "$here/..")
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
bash "$here/gen-r.sh" "$tmp" "$tmp/r" >/dev/null || exit 1
python3 "$here/included-sources.py" > "$tmp/sources.txt"
find "$root/stubs/android/java" -name '*.java' >> "$tmp/sources.txt"
find "$tmp/r" -name '*.java' >> "$tmp/sources.txt"
cp="$root/android-libs/target/classes:$(cat "$here/target/classpath.txt")"
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -d "$tmp/out" -cp "$cp" @"$tmp/sources.txt" > "$tmp/log" 2>&1
rc=$?
[ -n "${CHECK_LOG:-}" ] && cp "$tmp/log" "$CHECK_LOG"
if [ $# -gt 0 ]; then grep -A3 -E "$1" "$tmp/log" | grep -v '^Note:'; else grep -v '^Note:' "$tmp/log" | head -200; fi
echo "javac exit $rc; $(grep -c ': error:' "$tmp/log") errors in $(grep -oE '^/[^:]+\.java' "$tmp/log" | sort -u | wc -l) files"
exit $rc
