#!/usr/bin/env bash
# Copies the source tree into the folder that the compilers read, less the files that
# the left-out list names (one path relative to the source root a line, then its reason;
# '#' starts a comment). usage: select-sources.sh SRC LIST OUT
set -euo pipefail
src="$1"; list="$2"; out="$3"
rm -rf "$out"; mkdir -p "$out"
(cd "$src" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > "$out.all"
sed -e 's/#.*//' -e 's/[[:space:]].*//' -e '/^$/d' "$list" | sort -u > "$out.out"
comm -23 "$out.all" "$out.out" > "$out.in"
(cd "$src" && tar -cf - -T "$out.in") | (cd "$out" && tar -xf -)
echo "select-sources: $(wc -l < "$out.in") of $(wc -l < "$out.all") source files in the build"
